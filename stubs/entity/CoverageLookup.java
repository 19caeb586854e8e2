// Stand-in for the host platform's CoverageLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CoverageLookup extends AvailabilityLookup implements com.elnovio._generated.entity.CoverageLookupInternal, ProductModelDelegate {
  public static final EntityTypeReference<CoverageLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CoverageLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> COVERAGEPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CoveragePatternCode");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYLINEPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyLinePatternCode");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");

  public String getCoveragePatternCode() {
    return (String) StandInFieldStore.get(this, "CoveragePatternCode");
  }

  public String getPolicyLinePatternCode() {
    return (String) StandInFieldStore.get(this, "PolicyLinePatternCode");
  }
}
