/*
 * Backs a ProductModifierLookup entity, resolving its modifier pattern code to a
 * ProductModifierPattern and filling the denormalized product code before insert.
 * getLookupTargetKey returns that pattern, and initialiseDenormField copies the public ID of the
 * pattern's product into the PRODUCTCODE field.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.ProductModifierLookupPublicMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.ProductModifierLookup;

import gw.api.productmodel.ProductModifierPattern;
import gw.api.productmodel.ProductModifierPatternLookup;

public class ProductModifierLookupImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, ProductModifierLookupPublicMethods, LookupInternalMethods
{
  public ProductModifierLookupImpl( final ProductModifierLookup owner )
  {
    super( owner );
  }

  @Override
  protected ProductModifierLookup getOwner()
  {
    return (ProductModifierLookup) super.getOwner();
  }

  // callback required by InsertCallback
  public void beforeInsert()
  {
    // Runs just before the row is inserted, so the stored product code is taken from the modifier
    // pattern at insert time.
    initialiseDenormField();
  }

  // callback required by LookupInternalMethods
  public Object getLookupTargetKey()
  {
    return getModifierPattern();
  }

  public void initialiseDenormField()
  {
    // Needs the stored code to resolve to a pattern that has a product; the pattern is looked up
    // again on each call.
    setFieldValue( ProductModifierLookup.PRODUCTCODE_PROP.get(), getModifierPattern().getProduct().getPublicID() );
  }

  public ProductModifierPattern getModifierPattern()
  {
    return ProductModifierPatternLookup.getByPublicID( getModifierPatternCode() );
  }

  private String getModifierPatternCode()
  {
    return getOwner().getModifierPatternCode();
  }
}
