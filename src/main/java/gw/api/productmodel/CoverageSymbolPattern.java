package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.CoverageSymbolPatternInternal;

import typekey.CoverageSymbolType;

/**
 * A coverage symbol pattern represents a coverage symbol within a policy line pattern. This remains the same regardless
 * of the offering. Coverage symbol patterns belong to a coverage symbol group pattern.
 */
public interface CoverageSymbolPattern extends ProductModelClass {
  /**
   * Required: every symbol pattern carries a symbol type.
   */
  public static final ProductModelField<CoverageSymbolType, CoverageSymbolPattern> COVERAGE_SYMBOL_TYPE =
      CoverageSymbolPatternInternal.builder().requiredField("CoverageSymbolType", CoverageSymbolType.class);
  /**
   * Required parent link. Its name must stay equal to the back-reference given for
   * COVERAGE_SYMBOL_PATTERNS.
   */
  public static final ProductModelField<CoverageSymbolGroupPattern, CoverageSymbolPattern> COVERAGE_SYMBOL_GROUP_PATTERN =
      CoverageSymbolPatternInternal.builder().requiredField("CoverageSymbolGroupPattern", CoverageSymbolGroupPattern.class);

  public CoverageSymbolType getCoverageSymbolType();

  public CoverageSymbolGroupPattern getCoverageSymbolGroupPattern();
}
