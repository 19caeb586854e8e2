// Stand-in for the host platform's Role: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.RoleType;

public class Role {
  public static EntityPropertyInfoReference ROLETYPE_PROP;

  public User[] getAllUsersArray() {
    return null;
  }


  public Object getID() {
    return null;
  }

  public RoleType getRoleType() {
    return null;
  }

  public boolean isCarrierInternalRole() {
    return false;
  }

  public void removeRoleFromUser(User user) {
  }
}
