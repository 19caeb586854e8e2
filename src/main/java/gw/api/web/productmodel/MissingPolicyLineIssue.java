/*
 * Fixes a policy period that lacks a policy line by creating the line from the stored pattern. The
 * period is passed to the parent as the owning bean, and the fix works on the period returned by
 * reloadBean for the supplied bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.PolicyPeriod;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingPolicyLineIssue extends ProductModelSyncIssue {
  private PolicyLinePattern _policyLinePattern;
  private PolicyPeriod _period;

  public MissingPolicyLineIssue(PolicyLinePattern policyLinePattern, PolicyPeriod period) {
    super(period);

    _policyLinePattern = policyLinePattern;
    _period = period;
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    PolicyPeriod periodInBundle = reloadBean(bundle, _period);

    // The line is checked again on the period in the bundle, so running the fix twice, or after
    // the line already exists, creates no duplicate line.
    if (!periodInBundle.getLineExists(_policyLinePattern)) {
      periodInBundle.createPolicyLine(_policyLinePattern);
    }
  }

  public PolicyLinePattern getPattern() {
    return _policyLinePattern;
  }
}
