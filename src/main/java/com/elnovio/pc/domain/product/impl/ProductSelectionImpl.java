/*
 * Stores the selected product only as its public ID string and translates it to and from a Product
 * through ProductLookup. createSubmission refuses to act when the selection's status is
 * unavailable or risk-reserved. Otherwise it adds the account to this entity's bundle and asks the
 * account to create a submission for the product and the given producer selection.
 */
package com.elnovio.pc.domain.product.impl;

import com.elnovio.pc.domain.product.ProductSelectionPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Account;
import entity.ProducerSelection;
import entity.ProductSelection;
import entity.Submission;

import gw.api.productmodel.Product;
import gw.api.productmodel.ProductLookup;

import typekey.ProductSelectionStatus;

/**
 * This class defines the methods for the ProductSelection entity
 */
public class ProductSelectionImpl extends AbstractVersionableBeanProxy implements ProductSelectionPublicMethods
{
  public ProductSelectionImpl(ProductSelection owner)
  {
    super(owner);
  }

  protected ProductSelection getOwner()
  {
    return (ProductSelection) super.getOwner();
  }

  public Submission createSubmission(Account account, ProducerSelection producer) {
    if (   getProductSelectionStatus() == ProductSelectionStatus.TC_UNAVAILABLE
        || getProductSelectionStatus() == ProductSelectionStatus.TC_RISKRESERVED) {
      // The localized message is filled with the product and the blocking status.
      throw new IllegalStateException(
          new DisplayKey("Java.Product.Selection.Submission.Error")
              .localize( new Object[] {getProduct(), getProductSelectionStatus() } ) );
    }
    // The account returned by the bundle is the one used from here on, so the submission is
    // created from the account as held in this selection's bundle.
    account = (Account) getBundle().add(account);
    return  account.createSubmission( getProduct(), producer );
  }

  public Product getProduct() {
    return ProductLookup.getByPublicID(getProductCode());
  }

  public void setProduct(Product product){
    // A null product clears the stored code instead of dereferencing null.
    if (product == null) {
      setProductCode(null);
    } else {
      setProductCode(product.getPublicID());
    }
  }

  private ProductSelectionStatus getProductSelectionStatus(){
    return getOwner().getProductSelectionStatus();
  }

  private String getProductCode(){
    return getOwner().getProductCode();
  }

  private void setProductCode( String value )
  {
    InternalMethods.asProductSelectionInternal( getOwner() ).setProductCode( value );
  }

}
