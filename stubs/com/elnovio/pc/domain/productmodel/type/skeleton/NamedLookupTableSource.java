// Stand-in for the host platform's NamedLookupTableSource: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.api.productmodel.ActivatableProductModelClass;
import gw.api.productmodel.ProductModelField;

public class NamedLookupTableSource {
  public NamedLookupTableSource(ProductModelField<String, ? extends ActivatableProductModelClass> productModelField) {
  }
}
