// Stand-in for the host platform's UWAuthorityProfile: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class UWAuthorityProfile {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP;
  public static EntityTypeReference<UWAuthorityProfile> TYPE;
}
