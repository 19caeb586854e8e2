/*
 * Evaluates a policy period using the checks selected by the given UWIssueCheckingSet typekey
 * value.
 */
package gw.plugin.policyperiod;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import typekey.UWIssueCheckingSet;

@PublishInGosu
public interface IPolicyEvaluationPlugin extends InternalPlugin {

  public void evaluatePeriod(PolicyPeriod period, UWIssueCheckingSet checkingSet);
}
