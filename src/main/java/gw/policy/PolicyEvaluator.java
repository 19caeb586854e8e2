/*
 * Routes policy evaluation to the registered IPolicyEvaluationPlugin, which is fetched from
 * Plugins on every call, and passes the period and the issue-checking set through unchanged.
 */
package gw.policy;

import entity.PolicyPeriod;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.policyperiod.IPolicyEvaluationPlugin;

import typekey.UWIssueCheckingSet;

public class PolicyEvaluator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static void evaluatePolicy(PolicyPeriod policyPeriod, UWIssueCheckingSet issueSet) {
    Plugins.<IPolicyEvaluationPlugin>get(IPolicyEvaluationPlugin.class)
        .evaluatePeriod(policyPeriod, issueSet);
  }

  @Override
  public IType getIntrinsicType() {
    // Reports this object's Gosu runtime type rather than its plain Java class.
    return GosuRuntimeMethods.getType(this);
  }
}
