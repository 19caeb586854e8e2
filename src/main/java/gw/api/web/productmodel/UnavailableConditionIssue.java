/*
 * Reports a condition pattern that is no longer available on a coverable. The fix removes that
 * condition from the coverable's copy in the caller's bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Coverable;

import gw.api.productmodel.ConditionPattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailableConditionIssue extends ConditionIssueBase {
  public UnavailableConditionIssue(ConditionPattern pattern, Coverable coverable) {
    super(pattern, coverable);
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    InternalMethods.asCoverableInternal(reloadBean(bundle, getCoverable())).removeCondition(getPattern());
  }
}
