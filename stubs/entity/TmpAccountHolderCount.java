// Stand-in for the host platform's TmpAccountHolderCount: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

/**
 * Declares only the type and two property references, with no getters or setters.
 */
public class TmpAccountHolderCount extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<TmpAccountHolderCount> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.TmpAccountHolderCount");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> ACTUALVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Actualvalue");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> CURRENTVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Currentvalue");
}
