// Stand-in for the host platform's BAStateCov: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IArrayPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class BAStateCov extends com.elnovio.pl.persistence.code.StandInBean implements Coverage {
  public static final EntityTypeReference<BAStateCov> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BAStateCov");
  public static final EntityPropertyInfoReference<IArrayPropertyInfo> COSTS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Costs");
}
