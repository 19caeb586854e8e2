// Stand-in for the host platform's CovTermPackLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CovTermPackLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<CovTermPackLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CovTermPackLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> COVTERMPACKCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CovTermPackCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> COVTERMPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CovTermPatternCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getCovTermPackCode() {
    return (String) StandInFieldStore.get(this, "CovTermPackCode");
  }

  public String getCovTermPatternCode() {
    return (String) StandInFieldStore.get(this, "CovTermPatternCode");
  }
}
