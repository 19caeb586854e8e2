/*
 * Keys each modifier pattern of a policy line pattern by its ref code for the inherited
 * distinct-values check. Repeated ref codes are reported with the DuplicateRefCodes display key.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.PolicyLinePattern;

public class PolicyLinePatternModifierPatternsVerifier extends AbstractDistinctArrayValuesVerifier
{
  PolicyLinePatternModifierPatternsVerifier()
  {
    super(PolicyLinePattern.MODIFIER_PATTERNS);
  }

  protected Object getDistinctValue(ProductModelObjectBase beanWithDistinctValue)
  {
    return ((ModifierPattern) beanWithDistinctValue).getRefCode();
  }

  protected DisplayKey getDisplayKeyForError()
  {
    return new DisplayKey("Java.Invariant.PolicyLinePattern.ModifierPatterns.DuplicateRefCodes");
  }
}
