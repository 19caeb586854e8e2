// Stand-in for the host platform's ConditionLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class ConditionLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<ConditionLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ConditionLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CONDITIONPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ConditionPatternCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYLINEPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyLinePatternCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getConditionPatternCode() {
    return (String) StandInFieldStore.get(this, "ConditionPatternCode");
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
