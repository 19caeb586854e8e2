// Stand-in for the host platform's StandardWorkItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

/**
 * Nothing here writes a value, so each getter gives null unless the field store got that value
 * some other way, such as by a copy.
 */
public class StandardWorkItem extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<StandardWorkItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.StandardWorkItem");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BUSINESSCREATIONTIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "BusinessCreationTime");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> QUEUETYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "QueueType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TARGET_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Target");

  public Date getBusinessCreationTime() {
    return (Date) StandInFieldStore.get(this, "BusinessCreationTime");
  }

  public Object getException() {
    return StandInFieldStore.get(this, "Exception");
  }

  public Object getTarget() {
    return StandInFieldStore.get(this, "Target");
  }
}
