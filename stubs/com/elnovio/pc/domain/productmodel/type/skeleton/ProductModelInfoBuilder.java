// Stand-in for the host platform's ProductModelInfoBuilder: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import gw.api.productmodel.OfferingSelection;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.pl.persistence.type.EntityTypeReference;

public class ProductModelInfoBuilder<T> {
  public ProductModelInfoBuilder(Class<? extends ProductModelObjectBase> clazz, String s) {
  }

  public Object withAbstract(boolean b) {
    return null;
  }

  public Object withGlobalCacheId(String s) {
    return null;
  }

  public Object withLookupType(EntityTypeReference<? extends Object> entityTypeReference, String s, Object o) {
    return null;
  }

  public Object withOfferingSelectionBaseType(Class<? extends ProductModelClass> clazz, ProductModelField<? extends Object, ? extends OfferingSelection> productModelField) {
    return null;
  }

  public Object withOfferingSelectionClass(Class<? extends OfferingSelection<? extends ProductModelClass>> clazz, ProductModelField<? extends Object, ? extends ProductModelClass> productModelField) {
    return null;
  }

  public Object withParentField(Object o) {
    return null;
  }

  public Object withhForeignKeyField(ProductModelLinkField<? extends ProductModelClass, ? extends ProductModelClass> productModelLinkField) {
    return null;
  }
}
