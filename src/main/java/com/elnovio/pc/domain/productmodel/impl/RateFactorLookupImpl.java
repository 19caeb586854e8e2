/*
 * Proxies a rate factor lookup entity, resolving its stored rate factor pattern code to the
 * RateFactorPattern, which serves as the lookup target key. As an insert callback it has that
 * pattern's modifier pattern fill denormalised fields on the owning entity just before the entity
 * is inserted, and the same step can be run on demand.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.ModifierPatternInternal;
import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import gw.api.productmodel.RateFactorPattern;
import gw.api.productmodel.RateFactorPatternLookup;
import gw.pc.productmodel.entity.RateFactorLookup;

public class RateFactorLookupImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, RateFactorLookup, LookupInternalMethods, DenormLookupInitialisable
{
  public RateFactorLookupImpl(entity.RateFactorLookup owner)
  {
    super(owner);
  }

  @Override
  protected entity.RateFactorLookup getOwner()
  {
    return (entity.RateFactorLookup) super.getOwner();
  }

  @Override
  public void beforeInsert() {
    // Runs before insert so the denormalised fields are already set when the row is written.
    initialiseDenormField();
  }

  @Override
  public Object getLookupTargetKey() {
    return getRateFactorPattern();
  }

  @Override
  public void initialiseDenormField() {
    // The cast requires the modifier pattern to be a ModifierPatternInternal; that pattern decides
    // which owner fields are filled.
    ModifierPatternInternal pattern = (ModifierPatternInternal)getRateFactorPattern().getModifierPattern();
    pattern.initialiseDenormField(getOwner());
  }

  public RateFactorPattern getRateFactorPattern()
  {
    return RateFactorPatternLookup.getByPublicID(getRateFactorPatternCode());
  }

  private java.lang.String getRateFactorPatternCode()
  {
    return getOwner().getRateFactorPatternCode();
  }
}
