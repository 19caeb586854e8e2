// Stand-in for the host platform's Role: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.RoleType;

public class Role extends com.elnovio._generated.entity.RoleInternal implements KeyableBean {
  public static final EntityTypeReference<Role> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Role");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> ROLETYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "RoleType");

  public User[] getAllUsersArray() {
    return StandInFieldStore.array(this, "AllUsersArray", User.class);
  }


  public RoleType getRoleType() {
    return (RoleType) StandInFieldStore.get(this, "RoleType");
  }

  public boolean isCarrierInternalRole() {
    Object value = StandInFieldStore.get(this, "CarrierInternalRole");
    return value == null ? false : (Boolean) value;
  }

  /**
   * The body is empty, so the user keeps the role here, unlike the platform, where the call
   * removes it.
   */
  public void removeRoleFromUser(User user) {
  }
}
