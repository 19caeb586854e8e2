package com.elnovio.pc.domain.productmodel.type.skeleton;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

/**
 * Says which lookup table holds the availability lookups of a product model object.
 */
public interface LookupTableSource {
  String getLookupTableName(ProductModelObjectBase object);
}
