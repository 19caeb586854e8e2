/*
 * Backs a ProductRateFactorLookup entity whose rate factor pattern code resolves to a
 * ProductRateFactorPattern, which serves as the lookup target key. Before insert, the denormalized
 * fields are filled by delegating to the modifier pattern that owns the rate factor pattern, which
 * writes them onto this lookup's owner entity.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.ProductModifierPatternInternal;
import com.elnovio.pc.domain.productmodel.ProductRateFactorLookupPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.ProductRateFactorLookup;

import gw.api.productmodel.ProductModifierPattern;
import gw.api.productmodel.ProductRateFactorPattern;
import gw.api.productmodel.ProductRateFactorPatternLookup;

public class ProductRateFactorLookupImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, ProductRateFactorLookupPublicMethods, LookupInternalMethods
{
  public ProductRateFactorLookupImpl( final ProductRateFactorLookup owner )
  {
    super( owner );
  }

  @Override
  protected ProductRateFactorLookup getOwner()
  {
    return (ProductRateFactorLookup) super.getOwner();
  }

  // callback required by InsertCallback
  public void beforeInsert()
  {
    // Insert hook; the denormalization logic itself lives in the modifier pattern's internal
    // methods.
    initialiseDenormField();
  }

  // callback required by LookupInternalMethods
  public Object getLookupTargetKey()
  {
    return getRateFactorPattern();
  }

  public void initialiseDenormField()
  {
    // Casts the rate factor's modifier pattern to ProductModifierPattern, reaches its internal
    // interface, and passes in the owner entity so that the pattern sets the fields on it.
    final ProductModifierPatternInternal pattern = InternalMethods.asProductModifierPatternInternal( (ProductModifierPattern) getRateFactorPattern().getModifierPattern() );
    pattern.initialiseDenormField( getOwner() );
  }

  private ProductRateFactorPattern getRateFactorPattern()
  {
    // Looked up fresh on every call from the owner's current rate factor pattern code.
    return ProductRateFactorPatternLookup.getByPublicID( getRateFactorPatternCode() );
  }

  private String getRateFactorPatternCode()
  {
    return getOwner().getRateFactorPatternCode();
  }


}
