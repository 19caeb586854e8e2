// Stand-in for the host platform's CovTermLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CovTermLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<CovTermLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CovTermLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> COVTERMPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CovTermPatternCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYLINEPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyLinePatternCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getCovTermPatternCode() {
    return (String) StandInFieldStore.get(this, "CovTermPatternCode");
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
