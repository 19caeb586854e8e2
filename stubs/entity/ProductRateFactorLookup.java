// Stand-in for the host platform's ProductRateFactorLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProductRateFactorLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<ProductRateFactorLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProductRateFactorLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCTCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ProductCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RATEFACTORPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RateFactorPatternCode");

  public String getRateFactorPatternCode() {
    return (String) StandInFieldStore.get(this, "RateFactorPatternCode");
  }

  public void setFieldValue(Object o, String s) {
    StandInFieldStore.set(this, o, s);
  }

  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }
}
