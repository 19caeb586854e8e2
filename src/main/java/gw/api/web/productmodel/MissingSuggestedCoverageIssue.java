/*
 * Fixes a coverable that lacks a suggested coverage by creating the coverage from the stored
 * pattern. The fix is the same as for a required coverage; only the issue type differs.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Coverable;

import gw.api.productmodel.CoveragePattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingSuggestedCoverageIssue extends CoverageIssueBase {
  public MissingSuggestedCoverageIssue(CoveragePattern pattern, Coverable coverable) {
    super(pattern, coverable);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // A null context calls the plain createCoverage on the reloaded coverable. Any other context
    // goes through the coverable's internal form, which takes the context as an extra argument.
    if (context == null) {
      reloadBean(bundle, getCoverable()).createCoverage(getPattern());
    } else {
      InternalMethods.asCoverableInternal(reloadBean(bundle, getCoverable())).createCoverage(getPattern(), context);
    }
  }
}
