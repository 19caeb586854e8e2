/*
 * Reports a rate factor pattern that is no longer available on a modifier. The fix removes the
 * matching rate factor from the modifier's copy in the caller's bundle.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;

import entity.Modifiable;
import entity.Modifier;
import entity.RateFactor;

import gw.api.productmodel.RateFactorPatternBase;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailableRateFactorIssue extends RateFactorIssueBase {
  public UnavailableRateFactorIssue(RateFactorPatternBase pattern, Modifier modifier, Modifiable modifiable) {
    super(pattern, modifier, modifiable);
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    Modifier modifier = reloadBean(bundle, getModifier());
    RateFactor rateFactor = null;
    // The loop does not stop at a match, so when several rate factors share the pattern, the last
    // one is removed.
    for (RateFactor rf : modifier.getRateFactors()) {
      if (rf.getPattern().equals(getPattern())) {
        rateFactor = rf;
      }
    }
    if (rateFactor != null) {
      modifier.removeFromRateFactors(rateFactor);
    } else {
      // Throwing here leaves the issue unfixed, because the base class sets its flag only after a
      // successful fix.
      throw new IllegalStateException("No RateFactor with pattern " + getPattern() + " was found on Modifier " + modifier);
    }
  }
}
