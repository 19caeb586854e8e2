// Stand-in for the host platform's ParentLookupTableSource: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

import gw.api.productmodel.ChoiceCovTermPattern;
import gw.api.productmodel.ProductModelField;

public class ParentLookupTableSource {
  public ParentLookupTableSource(ProductModelField<String, ChoiceCovTermPattern> productModelField) {
  }
}
