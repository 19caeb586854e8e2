// Stand-in for the host platform's ExclusionLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ExclusionLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<ExclusionLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ExclusionLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> EXCLUSIONPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExclusionPatternCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYLINEPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyLinePatternCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getExclusionPatternCode() {
    return (String) StandInFieldStore.get(this, "ExclusionPatternCode");
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
