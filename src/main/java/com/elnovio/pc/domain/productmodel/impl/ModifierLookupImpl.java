/*
 * Entity logic for a modifier lookup row: it resolves the modifier pattern from the stored code
 * and, before insert, copies that pattern's policy line public ID into a denormalised field.
 * getLookupTargetKey exposes the resolved pattern as the key.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pc.domain.productmodel.ModifierLookupPublicMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.ModifierLookup;

import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.ModifierPatternLookup;

public class ModifierLookupImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, ModifierLookupPublicMethods, LookupInternalMethods, DenormLookupInitialisable
{
  public ModifierLookupImpl (ModifierLookup owner)
  {
    super(owner);
  }

  @Override
  protected ModifierLookup getOwner()
  {
    return (ModifierLookup) super.getOwner();
  }

  @Override
  public void beforeInsert()
  {
    // Filling the field here means every inserted row carries the policy line code without needing
    // a separate call.
    initialiseDenormField();
  }

  @Override
  public Object getLookupTargetKey()
  {
    return getModifierPattern();
  }
  
  @Override
  public void initialiseDenormField()
  {
    // Resolves the pattern from its code, then stores the public ID of its policy line pattern.
    setFieldValue(ModifierLookup.POLICYLINEPATTERNCODE_PROP.get(), getModifierPattern().getPolicyLinePattern().getPublicID());
  }

  public ModifierPattern getModifierPattern()
  {
    // The pattern is looked up by the stored code's public ID on each call and is not cached.
    return ModifierPatternLookup.getByPublicID(getModifierPatternCode());
  }
  
  private String getModifierPatternCode()
  {
    return getOwner().getModifierPatternCode();
  }
}
