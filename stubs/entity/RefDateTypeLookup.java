// Stand-in for the host platform's RefDateTypeLookup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

/**
 * An availability lookup row that gives the reference date type of a policy line in a state.
 */
public class RefDateTypeLookup extends AvailabilityLookup implements PolicyLinePatternFilteredLookup {
  public static final EntityTypeReference<RefDateTypeLookup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RefDateTypeLookup");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYLINEPATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyLinePatternCode");

  public typekey.ReferenceDateType getReferenceDateType() {
    return (typekey.ReferenceDateType) StandInFieldStore.get(this, "ReferenceDateType");
  }
}
