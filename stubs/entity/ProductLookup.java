// Stand-in for the host platform's ProductLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProductLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<ProductLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProductLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCTCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ProductCode");

  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }
}
