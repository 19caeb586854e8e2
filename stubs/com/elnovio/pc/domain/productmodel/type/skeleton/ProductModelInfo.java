// Stand-in for the host platform's ProductModelInfo: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.api.productmodel.ProductModelClass;

public class ProductModelInfo {
  public Object getLookupTypeBase() {
    return null;
  }

  public Class<ProductModelClass> getProductModelClass() {
    return null;
  }
}
