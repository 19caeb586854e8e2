/*
 * Reports a term type that is no longer available for a policy period. The fix replaces it with
 * the default term type of the policy's product, set on the period's copy in the caller's bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.PolicyPeriod;

import gw.pl.persistence.core.BundleProvider;

import typekey.TermType;

public class UnavailablePolicyTermIssue extends ProductModelSyncIssue {
  private PolicyPeriod _period;
  private TermType _policyTerm;

  public UnavailablePolicyTermIssue(PolicyPeriod period, TermType policyTerm) {
    super(period);
    _period = period;
    _policyTerm = policyTerm;
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    var period = reloadBean(bundle, _period);
    period.setTermType(getNewPolicyTerm());
  }

  public TermType getPolicyTerm() {
    return _policyTerm;
  }

  /**
   * Read through the original period rather than a reloaded one; the fix uses the same value.
   */
  public TermType getNewPolicyTerm() {
    return _period.getPolicy().getProduct().getDefaultTermType();
  }
}
