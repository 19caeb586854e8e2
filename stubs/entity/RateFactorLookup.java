// Stand-in for the host platform's RateFactorLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

/**
 * RateFactorLookup reads its policy line and rate factor pattern codes from StandInFieldStore.
 */
public class RateFactorLookup extends AvailabilityLookup implements ProductModelDelegate {
  public static final EntityTypeReference<RateFactorLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateFactorLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYLINEPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyLinePatternCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RATEFACTORPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RateFactorPatternCode");

  public String getRateFactorPatternCode() {
    return (String) StandInFieldStore.get(this, "RateFactorPatternCode");
  }

  public void setFieldValue(Object o, String s) {
    StandInFieldStore.set(this, o, s);
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
