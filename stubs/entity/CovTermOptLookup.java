// Stand-in for the host platform's CovTermOptLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CovTermOptLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<CovTermOptLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CovTermOptLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> COVTERMOPTCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CovTermOptCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> COVTERMPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CovTermPatternCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getCovTermOptCode() {
    return (String) StandInFieldStore.get(this, "CovTermOptCode");
  }

  public String getCovTermPatternCode() {
    return (String) StandInFieldStore.get(this, "CovTermPatternCode");
  }
}
