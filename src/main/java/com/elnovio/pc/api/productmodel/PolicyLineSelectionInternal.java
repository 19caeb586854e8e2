/*
 * Models one policy line chosen within an offering. It holds the line code and the coverage,
 * exclusion, condition and modifier selections under that line, and each is read through a static
 * field descriptor applied to this instance. init registers the type with the product model class
 * registry, with the offering as its parent. Lookups by pattern code scan the matching child list
 * and return the first match or null. The enabled checks build on these lookups, so a code with no
 * selection counts as enabled. Verification reports a line code that resolves to no pattern, or to
 * a pattern the parent product does not offer.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.ConditionSelection;
import gw.api.productmodel.CoverageSelection;
import gw.api.productmodel.ExclusionSelection;
import gw.api.productmodel.LineModifierSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OfferingSelection;
import gw.api.productmodel.OfferingSelectionVisitor;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

import org.apache.commons.lang.ObjectUtils;

/**
 * Default implementation of {@link PolicyLineSelection}.
 *
 */
public class PolicyLineSelectionInternal extends OfferingSelectionInternal<PolicyLinePattern> implements PolicyLineSelection
{
  /**
   * Default constructor
   */
  public PolicyLineSelectionInternal()
  {
    super(PolicyLinePattern.class);
  }

  /**
   * Initializes the type with the type system.
   */
  public static void init()
  {
    // Registers this type keyed on the policy line code field. OFFERING is declared as the parent
    // field, linked back through Offering.POLICY_LINE_SELECTIONS, and is also listed as a
    // transient field.
    ProductModelClassRegistry.instance().add(info().withOfferingSelectionBaseType(PolicyLinePattern.class, POLICY_LINE_CODE)
      .withParentField(OFFERING, Offering.POLICY_LINE_SELECTIONS)
      .withTransientFields(OFFERING)
      .withLockedInProduction(false)
      .build());
  }

  /**
   * Pre-order walk: the visitor sees this line first, then the visitor is handed to each child in
   * a fixed order (coverages, exclusions, conditions, modifiers), so a parent is always visited
   * before its children.
   */
  public void eachOfferingSelection( OfferingSelectionVisitor visitor )
  {
    visitor.visit( this );

    for( CoverageSelection child : getCoverageSelections() )
    {
      child.eachOfferingSelection( visitor );
    }

    for( ExclusionSelection child : getExclusionSelections() )
    {
      child.eachOfferingSelection( visitor );
    }

    for( ConditionSelection child : getConditionSelections() )
    {
      child.eachOfferingSelection( visitor );
    }

    for( LineModifierSelection child : getModifierSelections() )
    {
      child.eachOfferingSelection( visitor );
    }

  }

  /**
   * @return the offering
   */
  public Offering getOffering()
  {
    return OFFERING.get( this );
  }

  /**
   * @return the policyLineCode
   */
  public String getPolicyLineCode()
  {
    return POLICY_LINE_CODE.get( this );
  }

  /**
   * {@inheritDoc}
   */
  public PolicyLinePattern getPolicyLinePattern()
  {
    // Resolves the stored code through a global lookup by public ID. The rest of this class treats
    // a null result as an unknown code.
    return PolicyLinePatternLookup.getByPublicID( getPolicyLineCode() );
  }

  /**
   * @return the coverageSelections
   */
  public List<CoverageSelection> getCoverageSelections()
  {
    return COVERAGE_SELECTIONS.get( this );
  }

  /**
   * @return the exclusionSelections
   */
  public List<ExclusionSelection> getExclusionSelections()
  {
    return EXCLUSION_SELECTIONS.get( this );
  }

  public List<ConditionSelection> getConditionSelections()
  {
    return CONDITION_SELECTIONS.get( this );
  }

  /**
   * @return the modifierSelections
   */
  public List<LineModifierSelection> getModifierSelections()
  {
    return MODIFIER_SELECTIONS.get( this );
  }

  /**
   * Selections of this type are ordered by their line code string.
   */
  public Comparable getOrderingValue()
  {
    return getPolicyLineCode();
  }

  @Override
  public void verifyForeignKeyFields( List<ProductModelVerificationIssue> issues )
  {
    // Parent checks run first, and this method only appends to the same issue list.
    super.verifyForeignKeyFields( issues );

    PolicyLinePattern linePattern;
    // The product is read before the code check, so the offering must be set when this runs.
    Product product = getOffering().getProduct();

    linePattern = PolicyLinePatternLookup.getByPublicID( getPolicyLineCode() );
    // The two errors exclude each other, so this method adds at most one issue. An unknown code
    // gives NoSuchCode, built from the raw code. A code that resolves globally but is missing from
    // this product gives NotValidForProduct, built from the pattern's name and the product.
    if( linePattern == null )
    {
      issues.add( new ProductModelFieldVerificationIssue( ProductModelVerificationIssue.IssueLevel.ERROR,
                                                          this,
                                                          PolicyLineSelection.POLICY_LINE_CODE,
                                                          new DisplayKey( "Java.ValidationError.ProductModel.PolicyLine.NoSuchCode" ).localize( getPolicyLineCode() ) ) );
    }
    else
    {
      if( product.getPolicyLinePatternByPublicId( getPolicyLineCode() ) == null )
      {
        issues.add( new ProductModelFieldVerificationIssue( ProductModelVerificationIssue.IssueLevel.ERROR,
                                                            this,
                                                            PolicyLineSelection.POLICY_LINE_CODE,
                                                            new DisplayKey( "Java.ValidationError.ProductModel.PolicyLine.NotValidForProduct" ).localize( linePattern.getName(), product ) ) );
      }
    }
  }

  /**
   * The builder name string is passed along with the class when the registry info is created.
   */
  private static ProductModelInfoBuilder<PolicyLineSelectionInternal> info()
  {
    return new ProductModelInfoBuilder<PolicyLineSelectionInternal>( PolicyLineSelectionInternal.class, "PolicyLineSelectionBuilder" );
  }

  @Override
  public CoverageSelection getCoverageSelection( String coveragePatternCode )
  {
    List<CoverageSelection> coverageSelections = getCoverageSelections();
    for( CoverageSelection coverageSelection : coverageSelections )
    {
      // ObjectUtils.equals treats two nulls as equal, so a null code matches a selection whose
      // code is null. With duplicate codes the first one in list order wins.
      if( ObjectUtils.equals( coverageSelection.getCoverageCode(), coveragePatternCode ) )
      {
        return coverageSelection;
      }
    }
    return null;
  }

  @Override
  public ExclusionSelection getExclusionSelection( String exclusionPatternCode )
  {
    List<ExclusionSelection> exclusionSelections = getExclusionSelections();
    for( ExclusionSelection exclusionSelection : exclusionSelections )
    {
      if( ObjectUtils.equals( exclusionSelection.getExclusionCode(), exclusionPatternCode ) )
      {
        return exclusionSelection;
      }
    }
    return null;
  }

  @Override
  public ConditionSelection getConditionSelection( String conditionPatternCode )
  {
    List<ConditionSelection> conditionSelections = getConditionSelections();
    for( ConditionSelection conditionSelection : conditionSelections )
    {
      if( ObjectUtils.equals( conditionSelection.getConditionCode(), conditionPatternCode ) )
      {
        return conditionSelection;
      }
    }
    return null;
  }

  @Override
  public boolean isCoverageEnabled( String coveragePatternCode )
  {
    CoverageSelection coverageSelection = getCoverageSelection( coveragePatternCode );
    // Enabled if no selection exists for the code, otherwise the selection's own flag decides.
    return isEnabled( coverageSelection );
  }

  @Override
  public boolean isExclusionEnabled( String exclusionPatternCode )
  {
    ExclusionSelection exclusionSelection = getExclusionSelection( exclusionPatternCode );
    return isEnabled( exclusionSelection );
  }

  @Override
  public boolean isConditionEnabled( String conditionPatternCode )
  {
    ConditionSelection conditionSelection = getConditionSelection( conditionPatternCode );
    return isEnabled( conditionSelection );
  }

  @Override
  public boolean isModifierEnabled( String modifierPatternCode )
  {
    // Scans the modifier list directly and returns the first match's flag. A code that matches
    // nothing falls through to true.
    List<LineModifierSelection> lineModifierSelections = MODIFIER_SELECTIONS.get( this );
    for( LineModifierSelection lineModifierSelection : lineModifierSelections )
    {
      if( ObjectUtils.equals( lineModifierSelection.getModifierCode(), modifierPatternCode ) )
      {
        return isEnabled( lineModifierSelection );
      }
    }
    // modifiers without a selection are treated as enabled
    return true;
  }

  /**
   * Shared rule behind every is*Enabled method: null means enabled. For example, asking about a
   * coverage code with no selection returns true.
   */
  private boolean isEnabled( OfferingSelection offeringSelection )
  {
    // a missing selection is treated as enabled
    return offeringSelection == null || offeringSelection.isEnabled();
  }

  @Override
  public String getDisplayName()
  {
    PolicyLinePattern pattern = getPolicyLinePattern();
    // Falls back to an empty string when the code resolves to no pattern, so headers still format.
    return pattern != null ? pattern.getDisplayName() : "";
  }

  @Override
  protected String getVerificationHeader( int errors, int warnings )
  {
    // The header shows both the raw line code and the resolved display name.
    return formatOfferingSelectionVerificationHeader( errors, warnings, getPolicyLineCode(), getDisplayName() );
  }
}
