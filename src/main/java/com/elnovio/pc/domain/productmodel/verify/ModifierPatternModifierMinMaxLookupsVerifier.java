/*
 * Keys each modifier min/max lookup by its state for the inherited distinct-values check, and
 * names DuplicateStates as the error key. The superclass gets the name "MinMaxLookups" and the
 * lookup's modifier pattern field instead of a single array field.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ModifierMinMaxLookup;

public class ModifierPatternModifierMinMaxLookupsVerifier extends AbstractDistinctArrayValuesVerifier
{
  ModifierPatternModifierMinMaxLookupsVerifier()
  {
    super("MinMaxLookups", ModifierMinMaxLookup.MODIFIER_PATTERN);
  }

  protected Object getDistinctValue(ProductModelObjectBase beanWithDistinctValue)
  {
    return ((ModifierMinMaxLookup) beanWithDistinctValue).getState();
  }

  protected DisplayKey getDisplayKeyForError()
  {
    return new DisplayKey("Java.Invariant.ModifierPattern.ModifierMinMaxLookups.DuplicateStates");
  }
}
