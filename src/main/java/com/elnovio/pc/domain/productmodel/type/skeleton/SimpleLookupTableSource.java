package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.pl.persistence.type.EntityTypeReference;

/**
 * The lookup table is the one of the lookup entity type, named after the type.
 */
public class SimpleLookupTableSource implements LookupTableSource {

  private final EntityTypeReference<? extends Object> _lookupType;

  public SimpleLookupTableSource(EntityTypeReference<? extends Object> lookupType) {
    _lookupType = lookupType;
  }

  @Override
  public String getLookupTableName(ProductModelObjectBase object) {
    return _lookupType.get().getRelativeName();
  }
}
