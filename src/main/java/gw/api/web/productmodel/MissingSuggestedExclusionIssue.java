/*
 * Fixes a coverable that lacks a suggested exclusion by creating the exclusion from the stored
 * pattern. The fix is the same as for a required exclusion; only the issue type differs.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Coverable;

import gw.api.productmodel.ExclusionPattern;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingSuggestedExclusionIssue extends ExclusionIssueBase {
  public MissingSuggestedExclusionIssue(ExclusionPattern pattern, Coverable coverable) {
    super(pattern, coverable);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // A null context calls the plain createExclusion on the reloaded coverable. Any other context
    // goes through the coverable's internal form, which takes the context as an extra argument.
    if (context == null) {
      reloadBean(bundle, getCoverable()).createExclusion(getPattern());
    } else {
      InternalMethods.asCoverableInternal(reloadBean(bundle, getCoverable())).createExclusion(getPattern(), context);
    }
  }
}
