// Stand-in for the host platform's WorkersCompCov: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class WorkersCompCov extends com.elnovio.pl.persistence.code.StandInBean implements Coverage {
  public static final EntityTypeReference<WorkersCompCov> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.WorkersCompCov");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> COSTS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Costs");
}
