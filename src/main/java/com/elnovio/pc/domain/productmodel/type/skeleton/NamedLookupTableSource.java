/*
 * Reads the lookup table name straight from a string field of the object passed in, not from its
 * parent.
 */
package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.ActivatableProductModelClass;
import gw.api.productmodel.ProductModelField;

/**
 * The lookup table is named by a field of the object itself.
 */
public class NamedLookupTableSource implements LookupTableSource {

  private final ProductModelField _tableNameField;

  public NamedLookupTableSource(ProductModelField<String, ? extends ActivatableProductModelClass> tableNameField) {
    _tableNameField = tableNameField;
  }

  @Override
  public String getLookupTableName(ProductModelObjectBase object) {
    // The cast rests on the constructor accepting only a String-valued field.
    return (String) _tableNameField.get(object);
  }
}
