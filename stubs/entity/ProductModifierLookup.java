// Stand-in for the host platform's ProductModifierLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ProductModifierLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<ProductModifierLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProductModifierLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> MODIFIERPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ModifierPatternCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCTCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ProductCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getModifierPatternCode() {
    return (String) StandInFieldStore.get(this, "ModifierPatternCode");
  }

  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }
}
