// Stand-in for the host platform's ProductLookup: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface ProductLookup {
  EntityPropertyInfoReference PRODUCTCODE_PROP = null;
  EntityTypeReference<ProductLookup> TYPE = null;

  default String getProductCode() {
    return null;
  }
}
