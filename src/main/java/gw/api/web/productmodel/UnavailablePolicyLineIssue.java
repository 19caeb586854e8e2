/*
 * Reports a policy line pattern that is no longer available for a policy period. The fix removes
 * the matching line from the period's copy in the caller's bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.PolicyPeriod;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailablePolicyLineIssue extends ProductModelSyncIssue {
  private PolicyLinePattern _policyLinePattern;
  private PolicyPeriod _period;

  public UnavailablePolicyLineIssue(PolicyLinePattern policyLinePattern, PolicyPeriod period) {
    super(period);
    _policyLinePattern = policyLinePattern;
    _period = period;
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    var periodInBundle = reloadBean(bundle, _period);
    // The existence check makes the fix do nothing when the bundle's period no longer has a line
    // for this pattern.
    if (periodInBundle.getLineExists(_policyLinePattern)) {
      periodInBundle.removeFromLines(periodInBundle.getLine(_policyLinePattern));
    }
  }
  
  public PolicyLinePattern getPattern() {
    return _policyLinePattern;
  }
}
