/*
 * Fixes a coverable that lacks a required exclusion by creating the exclusion from the stored
 * pattern. The coverable used is the one returned by reloadBean for the supplied bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Coverable;

import gw.api.productmodel.ExclusionPattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingRequiredExclusionIssue extends ExclusionIssueBase {
  public MissingRequiredExclusionIssue(ExclusionPattern pattern, Coverable coverable) {
    super(pattern, coverable);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // A null context uses the plain createExclusion. Otherwise the coverable's internal form is
    // called with the context passed through, so the availability context can shape the new
    // exclusion.
    if (context == null) {
      reloadBean(bundle, getCoverable()).createExclusion(getPattern());
    } else {
      InternalMethods.asCoverableInternal(reloadBean(bundle, getCoverable())).createExclusion(getPattern(), context);
    }
  }
}
