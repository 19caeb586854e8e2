// Stand-in for the host platform's OfferingLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OfferingLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<OfferingLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OfferingLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> OFFERINGCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "OfferingCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getOfferingCode() {
    return (String) StandInFieldStore.get(this, "OfferingCode");
  }
}
