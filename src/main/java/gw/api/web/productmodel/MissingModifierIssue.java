/*
 * Fixes a modifiable that lacks a modifier by creating one from the stored pattern. The modifiable
 * returned by reloadBean for the supplied bundle is cast to its internal form, which exposes
 * createModifier.
 */
package gw.api.web.productmodel;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.Modifiable;

import gw.api.productmodel.ModifierPatternBase;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.BundleProvider;

@PublishInGosu
public class MissingModifierIssue extends ModifierIssueBase {

  public MissingModifierIssue(ModifierPatternBase pattern, Modifiable modifiable) {
    super(pattern, modifiable);
  }

  protected void internalFixIssue(BundleProvider bundle, CovTermAvailabilityContext context) {
    InternalMethods.asModifiableInternal(reloadBean(bundle, getModifiable())).createModifier(getPattern());
  }
}
