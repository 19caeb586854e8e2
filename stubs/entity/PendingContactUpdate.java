// Stand-in for the host platform's PendingContactUpdate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public class PendingContactUpdate extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<PendingContactUpdate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PendingContactUpdate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LICENSESTATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Licensestate");
}
