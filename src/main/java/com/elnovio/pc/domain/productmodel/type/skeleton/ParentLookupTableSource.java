package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

import gw.api.productmodel.ChoiceCovTermPattern;
import gw.api.productmodel.ProductModelField;

/**
 * The lookup table is named by a field of the object's parent (e.g. the choice lookup table of the
 * cov term pattern that holds an option or package).
 */
public class ParentLookupTableSource implements LookupTableSource {

  private final ProductModelField _parentTableNameField;

  public ParentLookupTableSource(ProductModelField<String, ChoiceCovTermPattern> parentTableNameField) {
    _parentTableNameField = parentTableNameField;
  }

  @Override
  public String getLookupTableName(ProductModelObjectBase object) {
    ProductModelObjectBase parent = object.getParent();
    return parent != null ? (String) _parentTableNameField.get(parent) : null;
  }
}
