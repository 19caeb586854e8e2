/*
 * Product-model entry naming a term type that a product offers. init registers it as the class
 * behind PolicyTermSelection offering selections, keyed by term type, with the product as its
 * transient parent; the product and term type fields are locked in production. It supplies its own
 * message when term type is missing and builds its display name from the product description and
 * the term type.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.AvailablePolicyTerm;
import gw.api.productmodel.PolicyTermSelection;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelField;
import gw.lang.PublishInGosu;

import typekey.TermType;

@PublishInGosu
public class AvailablePolicyTermInternal
  extends ProductModelObjectBase
  implements AvailablePolicyTerm
{
  public static void init()
  {
    ProductModelClassRegistry.instance().add(
      info().withOfferingSelectionClass( PolicyTermSelection.class, TERM_TYPE )
        .withParentField( PRODUCT )
        .withTransientFields( PRODUCT )
        .withLockedInProduction( true )
        .withLockedFields( PRODUCT, TERM_TYPE )
        .build() );
  }

  protected String getEmptyRequiredFieldMessage( ProductModelField field )
  {
    if( TERM_TYPE.equals( field ) )
    {
      String className = getClass().getSimpleName();
      // The term type is read directly from the raw XML node, not through the field accessor. The
      // class name fills two placeholders of the localized message.
      TermType termType = TERM_TYPE.getFromXMLNode( getProductModelNode().getXMLNode() );
      return new DisplayKey( "Java.UI.ProductModelValidation.AvailablePolicyTerm" ).localize( className, termType.getCode(), className );
    }
    else
    {
      // Every other required field uses the base message.
      return super.getEmptyRequiredFieldMessage( field );
    }
  }

  public TermType getTermType()
  {
    return TERM_TYPE.get( this );
  }

  public Product getProduct()
  {
    return PRODUCT.get( this );
  }

  private static ProductModelInfoBuilder<AvailablePolicyTermInternal> info()
  {
    return new ProductModelInfoBuilder<AvailablePolicyTermInternal>( AvailablePolicyTermInternal.class, "AvailablePolicyTermBuilder" );
  }

  public String getDisplayName()
  {
    // Joins the product description and the term type with " - ".
    return getProduct().getDescription() + " - " + getTermType();
  }
}
