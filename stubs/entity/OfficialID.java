// Stand-in for the host platform's OfficialID: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OfficialID extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<OfficialID> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OfficialID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CONTACT_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Contact");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> OFFICIALIDTYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "OfficialIDType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> OFFICIALIDVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "OfficialIDValue");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
}
