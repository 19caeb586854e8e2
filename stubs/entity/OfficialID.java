// Stand-in for the host platform's OfficialID: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OfficialID {
  public static EntityPropertyInfoReference CONTACT_PROP;
  public static EntityPropertyInfoReference OFFICIALIDTYPE_PROP;
  public static EntityPropertyInfoReference OFFICIALIDVALUE_PROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP;
  public static EntityTypeReference<OfficialID> TYPE;
}
