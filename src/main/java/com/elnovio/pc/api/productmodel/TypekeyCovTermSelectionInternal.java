/*
 * Offering-level selection of a typekey coverage term, tied to its typekey cov term pattern
 * through the base selection class. Its simple-field verification adds two checks: that the
 * selection's default value is a key of the pattern's typelist, and, when the pattern has a type
 * filter, that it is one of the pattern's available values.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.commons.typelist.TypeFilter;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.TypekeyCovTermPattern;
import gw.api.productmodel.TypekeyCovTermSelection;
import gw.entity.ITypeList;
import gw.entity.TypeKey;

import java.util.List;

public class TypekeyCovTermSelectionInternal
    extends CovTermSelectionInternal<TypekeyCovTermPattern>
    implements TypekeyCovTermSelection
{

  /**
   * The pattern type given to the base class matches the type that getTypekeyCovTermPattern casts
   * to.
   */
  public TypekeyCovTermSelectionInternal() {
    super( TypekeyCovTermPattern.class );
  }

  /**
   * Registers the class as the offering selection for TypekeyCovTermPatternInternal, keyed by cov
   * term code. It is held in the clause selection's cov terms, with the clause selection as
   * transient parent, and stays editable in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withOfferingSelectionBaseType( TypekeyCovTermPatternInternal.class, COV_TERM_CODE )
            .withParentField( CLAUSE_SELECTION, ClauseSelection.COV_TERMS )
            .withTransientFields( CLAUSE_SELECTION )
            .withLockedInProduction( false )
            .build() );
  }

  @Override
  public TypekeyCovTermPattern getTypekeyCovTermPattern() {
    return ( TypekeyCovTermPattern ) getCovTermPattern();
  }

  @Override
  @SuppressWarnings({"unchecked"})
  public void verifySimpleFields( final List<ProductModelVerificationIssue> issues ) {
    super.verifySimpleFields( issues );

    final TypekeyCovTermPattern covTermPattern = getTypekeyCovTermPattern();
    // Without a pattern, nothing can be checked beyond the base checks.
    if ( covTermPattern == null ) {
      return;
    }

    // Verify the default value.
    // This checks for type filtering as well.
    final ITypeList typeList = covTermPattern.getTypeList();
    final String defaultValue = getDefaultValue();
    if ( defaultValue != null ) {
      final TypeKey key = typeList.getTypeKey( defaultValue );
      if ( key == null ) {
        issues.add( new ProductModelFieldVerificationIssue(
            ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
            new DisplayKey("Java.ValidationError.ProductModel.TypeList.InvalidDefault").localize(
                new Object[]{ getDefaultValue(), covTermPattern.getTypeList() } ) ) );
      }
      else {
        // Only a key found in the typelist reaches the filter check, so each bad default gives at
        // most one issue.
        final TypeFilter typeFilter = covTermPattern.getTypeFilter();
        if ( typeFilter != null ) {
          // For TypekeyCovTermPatternInternal, the available values exclude retired keys, so a
          // retired key within the filter is reported as filtered out.
          final List<TypeKey> keys = covTermPattern.getOrderedAvailableValues();
          if ( !keys.contains( key ) ) {
            issues.add( new ProductModelFieldVerificationIssue(
                ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
                new DisplayKey("Java.ValidationError.ProductModel.TypeList.DefaultFilteredOut").localize(
                    new Object[]{ getDefaultValue(), covTermPattern.getTypefilter() } ) ) );
          }
        }
      }
    }
  }

  private static ProductModelInfoBuilder<TypekeyCovTermSelectionInternal> info() {
    return new ProductModelInfoBuilder<TypekeyCovTermSelectionInternal>(
        TypekeyCovTermSelectionInternal.class, "TypekeyCovTermSelectionBuilder" );
  }
}
