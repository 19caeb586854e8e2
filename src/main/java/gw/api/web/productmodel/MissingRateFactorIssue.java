/*
 * Fixes a modifier that lacks a rate factor by creating one from the stored pattern. Only the
 * modifier is handled in the fix step, through its internal form; the modifiable is only passed on
 * to the base class.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Modifiable;
import entity.Modifier;

import gw.api.productmodel.RateFactorPatternBase;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingRateFactorIssue extends RateFactorIssueBase {

  public MissingRateFactorIssue(RateFactorPatternBase pattern, Modifier modifier, Modifiable modifiable) {
    super(pattern, modifier, modifiable);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    InternalMethods.asModifierInternal(reloadBean(bundle, getModifier())).createRateFactor(getPattern());
  }
}
