/*
 * Models one policy term choice within an offering, keyed by a TermType. init registers the type
 * with the offering as its parent field. Selections are ordered by term type. Verification adds
 * two checks against the offering's product: the product's default term must not be disabled, and
 * the term must be one the product allows.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.AvailablePolicyTerm;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyTermSelection;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;

import java.util.List;

import typekey.TermType;

/**
 * Default implementation of {@link PolicyTermSelection}.
 *
 */
public class PolicyTermSelectionInternal extends OfferingSelectionInternal<AvailablePolicyTerm> implements PolicyTermSelection
{
  /**
   * Default constructor.
   */
  public PolicyTermSelectionInternal()
  {
    super( AvailablePolicyTerm.class );
  }

  /**
   * Initializes the type with the type system.
   */
  public static void init()
  {
    // Registers this type keyed on the term type field. OFFERING is the parent field, linked back
    // through Offering.POLICY_TERM_SELECTIONS, and is also listed as transient.
    ProductModelClassRegistry.instance().add(info().withOfferingSelectionBaseType(AvailablePolicyTerm.class, TERM_TYPE)
      .withParentField(OFFERING, Offering.POLICY_TERM_SELECTIONS)
      .withTransientFields(OFFERING)
      .withLockedInProduction(false)
      .build());
  }

  // Creates the info builder for this type with its builder name
  private static ProductModelInfoBuilder<PolicyTermSelectionInternal> info()
  {
    return new ProductModelInfoBuilder<PolicyTermSelectionInternal>( PolicyTermSelectionInternal.class, "PolicyTermSelectionBuilder" );
  }

  /**
   * @return the offering
   */
  public Offering getOffering()
  {
    return OFFERING.get( this );
  }

  /**
   * @return the term type for this policy term selection
   */
  public Comparable getOrderingValue()
  {
    // Sorting uses the TermType value itself.
    return getTermType();
  }

  /**
   * {@inheritDoc}
   */
  public TermType getTermType()
  {
    return TERM_TYPE.get( this );
  }

  /**
   * In addition to the basic field verification done in the parent method, we verify that
   * the default term type for a product is enabled
   *
   */
  @Override
  public void verifySimpleFields( List<ProductModelVerificationIssue> issues )
  {
    // Base field checks run before the default-term rule.
    super.verifySimpleFields( issues );

    TermType termType = getTermType();
    Product product = getOffering().getProduct();
    TermType defaultTermType = product.getDefaultTermType();

    // Only the product's default term is checked, and a null term skips the check. For example, if
    // the product's default is the same term type as this selection and this selection is
    // disabled, a Disabled error is added. A disabled non-default term adds nothing here.
    if( termType != null && termType.equals( defaultTermType ) )
    {
      if( !isEnabled() )
      {
        issues.add( new ProductModelFieldVerificationIssue( ProductModelVerificationIssue.IssueLevel.ERROR,
                                                              this,
                                                              PolicyTermSelection.TERM_TYPE,
                                                              new DisplayKey( "Java.ValidationError.ProductModel.PolicyTerm.Disabled" ).localize( getTermType(), product.getName() ) ) );
      }
    }
  }

  @Override
  public void verifyForeignKeyFields( List<ProductModelVerificationIssue> issues )
  {
    super.verifyForeignKeyFields( issues );

    TermType termType = getTermType();
    Product product = getOffering().getProduct();
    // List.contains uses equals. A null term is reported unless the allowed list itself holds
    // null, and an allowed but disabled term passes this check.
    List<TermType> policyTerms = getOffering().getProduct().getAllowedPolicyTerms();
    if( !policyTerms.contains( termType ) )
    {
      issues.add( new ProductModelFieldVerificationIssue( ProductModelVerificationIssue.IssueLevel.ERROR,
                                                          this,
                                                          PolicyTermSelection.TERM_TYPE,
                                                          new DisplayKey( "Java.ValidationError.ProductModel.PolicyTerm.NotValidForProduct" ).localize( getTermType(), product.getName() ) ) );
    }
  }

  @Override
  protected String getVerificationHeader( int errors, int warnings )
  {
    // Needs a non-null term type for its display name. The second detail is passed as null.
    return formatOfferingSelectionVerificationHeader( errors, warnings, getTermType().getDisplayName(), null );
  }
}
