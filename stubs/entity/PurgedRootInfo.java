// Stand-in for the host platform's PurgedRootInfo: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PurgedRootInfo extends com.elnovio._generated.entity.PurgedRootInfoInternal implements KeyableBean {
  public static final EntityTypeReference<PurgedRootInfo> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PurgedRootInfo");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> PURGEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PurgeDate");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> PURGETYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PurgeType");

  public PurgedRootInfo(Bundle bundle) {
    bundle.add(this);
  }


  public void setAttributeName(String s) {
    StandInFieldStore.set(this, "AttributeName", s);
  }

  public void setAttributeValue(Object o) {
    StandInFieldStore.set(this, "AttributeValue", o);
  }
}
