/*
 * Reports an offering that is no longer available for a policy period. The fix clears the period's
 * offering in the caller's bundle, and the stored offering serves only getOffering.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.PolicyPeriod;

import gw.api.productmodel.Offering;
import gw.pl.persistence.core.BundleProvider;

public class UnavailableOfferingIssue extends ProductModelSyncIssue {
  private PolicyPeriod _period;
  private Offering _offering;

  public UnavailableOfferingIssue(PolicyPeriod period, Offering offering) {
    super(period);
    _period = period;
    _offering = offering;
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    var period = reloadBean(bundle, _period);
    period.setOffering(null);
  }

  public Offering getOffering() {
    return _offering;
  }
}
