/*
 * Fixes a coverable that lacks a required coverage by creating the coverage from the stored
 * pattern. The coverable used is the one returned by reloadBean for the supplied bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Coverable;

import gw.api.productmodel.CoveragePattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingRequiredCoverageIssue extends CoverageIssueBase {
  public MissingRequiredCoverageIssue(CoveragePattern pattern, Coverable coverable) {
    super(pattern, coverable);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // A null context uses the plain createCoverage. Otherwise the coverable's internal form is
    // called with the context passed through, so the availability context can shape the new
    // coverage.
    if (context == null) {
      reloadBean(bundle, getCoverable()).createCoverage(getPattern());
    } else {
      InternalMethods.asCoverableInternal(reloadBean(bundle, getCoverable())).createCoverage(getPattern(), context);
    }
  }
}
