package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.internal.InternalMethods;

import entity.CoverageSymbol;
import entity.PolicyPeriod;

import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.CoverageSymbolPattern;
import gw.api.productmodel.CoverageSymbolPatternLookup;

import typekey.CoverageSymbolType;

/**
 * Information about a coverage symbol.
 */
public class CoverageSymbolPatternInternal
    extends ProductModelObjectBase
    implements CoverageSymbolPattern, Comparable<CoverageSymbolPattern>
{

  /**
   * Registers metadata with the owning group as the parent link. The group and the symbol type
   * cannot be changed once in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withParentField(COVERAGE_SYMBOL_GROUP_PATTERN)
            .withTransientFields(COVERAGE_SYMBOL_GROUP_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(COVERAGE_SYMBOL_GROUP_PATTERN, COVERAGE_SYMBOL_TYPE)
            .build());
  }

    /**
   * Get a {@link CoverageSymbolPattern} with a particular publicID.
   *
   * @param publicId the public ID of the {@link CoverageSymbolPattern} to retrieve
   * @return the {@link CoverageSymbolPattern} with the specified public ID
   */
  public static CoverageSymbolPattern getByPublicID( String publicId )
  {
    return CoverageSymbolPatternLookup.getByPublicID( publicId );
  }

  /**
   * @param  policyPeriod  {@link PolicyPeriod} to assign new {@link CoverageSymbol} to.
   *
   * @return the newly created {@link CoverageSymbol} which is properly linked to the
   * {@link PolicyPeriod} and has its pattern set.
   */
  public CoverageSymbol createCoverageSymbol(PolicyPeriod policyPeriod)
  {
    // The constructor ties the new symbol to the period.
    CoverageSymbol coverageSymbol = new CoverageSymbol( policyPeriod );
    // The symbol refers back to this pattern by public ID, stored as its pattern code, not by an
    // object reference.
    InternalMethods.internal( coverageSymbol ).setPatternCode( this.getPublicID() );
    return coverageSymbol;
  }

  /**
   * Comparison method for sorting
   *
   * @param object Another coverageSymbolPattern
   * @return public ID compare
   */
  @Override
  public int compareTo(CoverageSymbolPattern object)
  {
    // Ordered by public ID only.
    return compare( this.getPublicID(), object.getPublicID() );
  }

  /**
   * Get the code identifier of this coverage symbol pattern
   *
   * @return the code identifier of this pattern
   */
  @Override
  public String getDisplayName()
  {
    // The display name is the code identifier, not a separate name.
    return getCodeIdentifier();
  }

  /**
   * Get the pattern's coverage symbol type
   *
   * @return coverage symbol type
   */
  @Override
  public CoverageSymbolType getCoverageSymbolType()
  {
    return COVERAGE_SYMBOL_TYPE.get( this );
  }

  /**
   * Get the pattern's coverage symbol group. It's only possible to have one group associated to a pattern.
   *
   * @return coverage symbol group pattern
   */
  @Override
  public CoverageSymbolGroupPattern getCoverageSymbolGroupPattern()
  {
    return COVERAGE_SYMBOL_GROUP_PATTERN.get( this );
  }

  public static ProductModelFieldBuilders<CoverageSymbolPattern> builder()
  {
    return new ProductModelFieldBuilders<CoverageSymbolPattern>(CoverageSymbolPattern.class);
  }

  private static ProductModelInfoBuilder<CoverageSymbolPatternInternal> info()
  {
    return new ProductModelInfoBuilder<CoverageSymbolPatternInternal>(CoverageSymbolPatternInternal.class, "CoverageSymbolPatternBuilder");
  }
}
