/*
 * Supplies the two hooks of the inherited distinct-values check for a coverage symbol group's
 * coverage symbol patterns. Each pattern is keyed by its coverage symbol type, and the
 * DuplicateTypes display key is the error reported when two patterns share a type.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.CoverageSymbolPattern;

public class CoverageSymbolGroupPatternCoverageSymbolPatternsVerifier extends AbstractDistinctArrayValuesVerifier
{
  CoverageSymbolGroupPatternCoverageSymbolPatternsVerifier()
  {
    super(CoverageSymbolGroupPattern.COVERAGE_SYMBOL_PATTERNS);
  }

  protected Object getDistinctValue(ProductModelObjectBase beanWithDistinctValue)
  {
    return ((CoverageSymbolPattern) beanWithDistinctValue).getCoverageSymbolType();
  }

  protected DisplayKey getDisplayKeyForError()
  {
    return new DisplayKey("Java.Invariant.CoverageSymbolGroupPattern.CoverageSymbolPatterns.DuplicateTypes");
  }
}
