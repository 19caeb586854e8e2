/*
 * Reports a coverage pattern that is no longer available on a coverable. The fix removes the
 * coverage for that pattern from the coverable's copy in the caller's bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Coverable;

import gw.api.productmodel.CoveragePattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailableCoverageIssue extends CoverageIssueBase {
  public UnavailableCoverageIssue(CoveragePattern pattern, Coverable coverable) {
    super(pattern, coverable);
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    InternalMethods.asCoverableInternal(reloadBean(bundle, getCoverable())).removeCoverage(getPattern());
  }
}
