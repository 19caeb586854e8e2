// Stand-in for the host platform's ProductModelFieldBuilders: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelDisplayKey;
import gw.api.productmodel.ProductModelField;

public class ProductModelFieldBuilders<T, U> {
  public ProductModelFieldBuilders(Class<? extends ProductModelClass> clazz) {
  }

  public ProductModelArrayField array(String s1, Class<? extends ProductModelClass> clazz, String s2) {
    return null;
  }

  public ProductModelDisplayKey displayKey(String s, DisplayKeyPathBlock displayKeyPathBlock) {
    return null;
  }

  public ProductModelField field(String s, Class<? extends Object> clazz) {
    return null;
  }

  public Object fieldBuilder(String s, Class<? extends Object> clazz) {
    return null;
  }

  public ProductModelLinkField link(String s, Class<? extends ProductModelClass> clazz) {
    return null;
  }

  public ProductModelDisplayKey requiredDisplayKey(String s, DisplayKeyPathBlock displayKeyPathBlock) {
    return null;
  }

  public ProductModelField requiredField(String s, Class<? extends Object> clazz) {
    return null;
  }
}
