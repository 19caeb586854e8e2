// Stand-in for the host platform's BAHiredSpecPerilCov: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class BAHiredSpecPerilCov extends com.elnovio.pl.persistence.code.StandInBean implements Coverage {
  public static final EntityTypeReference<BAHiredSpecPerilCov> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BAHiredSpecPerilCov");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> COSTS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Costs");
}
