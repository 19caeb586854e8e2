/*
 * Reports a modifier pattern that is no longer available on a modifiable, and removes that
 * modifier when fixed.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Modifiable;

import gw.api.productmodel.ModifierPatternBase;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class UnavailableModifierIssue extends ModifierIssueBase {
  public UnavailableModifierIssue(ModifierPatternBase pattern, Modifiable modifiable) {
    super(pattern, modifiable);
  }

  @Override
  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    // The modifier is looked up on the reloaded modifiable, so the object removed belongs to the
    // caller's bundle.
    Modifiable modifiable = reloadBean(bundle, getModifiable());
    InternalMethods.asModifiableInternal(modifiable).removeFromModifiers(modifiable.getModifier((getPattern())));
  }
}
