// Stand-in for the host platform's PermissionCache: only the members this code base calls.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.internal.InternalMethods;
import entity.Role;
import entity.User;
import entity.UserRole;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.entity.TypeKey;
import gw.pl.persistence.core.Key;
import java.util.Set;
import typekey.SystemPermissionType;

/**
 * Answers a user's system permissions from the store: the privileges of the roles the user holds
 * (UserRole rows). Nothing is kept between calls, so a changed role is seen at once.
 */
public class PermissionCache {
  public PermissionKey getPermissionKey(IEntityType iEntityType, String s) {
    return null;
  }

  public Set<Key> getSecurityZoneIDSet(Key key) {
    return null;
  }

  /** Whether the user holds the permission, given as a SystemPermissionType or its code. */
  public boolean hasPermission(Key key, Object permission) {
    if (!(BeanStore.resolve(key) instanceof User) || permission == null) {
      return false;
    }
    String code = permission instanceof TypeKey ? ((TypeKey) permission).getCode() : permission.toString();
    Query<UserRole> query = Queries.createQuery(UserRole.TYPE.get());
    query.compare("User", Relop.Equals, key);
    for (UserRole userRole : query.select()) {
      Role role = userRole.getRole();
      if (role == null) {
        continue;
      }
      for (SystemPermissionType held : InternalMethods.asRoleInternal(role).getAllPermissions()) {
        if (held.getCode().equalsIgnoreCase(code)) {
          return true;
        }
      }
    }
    return false;
  }
}
