/*
 * Fixes a coverable that lacks a suggested condition by creating the condition from the stored
 * pattern. The fix is the same as for a required condition; only the issue type differs.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Coverable;

import gw.api.productmodel.ConditionPattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingSuggestedConditionIssue extends ConditionIssueBase {
  public MissingSuggestedConditionIssue(ConditionPattern pattern, Coverable coverable) {
    super(pattern, coverable);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // A null context calls the plain createCondition on the reloaded coverable. Any other context
    // goes through the coverable's internal form, which takes the context as an extra argument.
    if (context == null) {
      reloadBean(bundle, getCoverable()).createCondition(getPattern());
    } else {
      InternalMethods.asCoverableInternal(reloadBean(bundle, getCoverable())).createCondition(getPattern(), context);
    }
  }
}
