// Stand-in for the host platform's ProductModelIndex: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import java.util.Collection;
import java.util.List;

public class ProductModelIndex<T> {
  public void add(ProductModelClass productModelClass) {
  }

  public void add(ProductModelClass productModelClass, ProductModelField productModelField, Object o) {
  }

  public List<ProductModelClass> get(ProductModelField<Object, ProductModelClass> productModelField, Object o) {
    return null;
  }

  public T getSingleItem(ProductModelField<String, ProductModelClass> productModelField, String s) {
    return null;
  }

  public void lock() {
  }

  public void remove(ProductModelClass productModelClass) {
  }

  public void remove(ProductModelClass productModelClass, ProductModelField productModelField, Object o) {
  }

  public void unlock() {
  }

  public Collection<ProductModelClass> values() {
    return null;
  }
}
