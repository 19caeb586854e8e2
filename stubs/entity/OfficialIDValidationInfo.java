// Stand-in for the host platform's OfficialIDValidationInfo: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OfficialIDValidationInfo extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<OfficialIDValidationInfo> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OfficialIDValidationInfo");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> OFFICIALIDTYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "OfficialIDType");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "State");
}
