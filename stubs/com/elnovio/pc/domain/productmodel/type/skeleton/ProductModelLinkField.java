// Stand-in for the host platform's ProductModelLinkField: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import gw.api.productmodel.ProductModelClass;

public interface ProductModelLinkField<T, U> {
  default String get(ProductModelObjectBase productModelObjectBase) {
    return null;
  }

  default Class<ProductModelClass> getFkClass() {
    return null;
  }

  default Object getOwningType() {
    return null;
  }
}
