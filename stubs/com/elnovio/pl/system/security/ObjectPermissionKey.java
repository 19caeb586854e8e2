// Stand-in for the host platform's ObjectPermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.dependency.PLDependencies;
import entity.User;
import typekey.SystemPermissionType;

public class ObjectPermissionKey implements PermissionKey {
  public String _objectType;
  private final String _key;
  private final SystemPermissionType[] _permissions;

  /**
   * A permission on objects of the named entity type, granted by any of the system permissions.
   */
  public ObjectPermissionKey(String key, String objectType, SystemPermissionType... permissions) {
    _key = key;
    _objectType = objectType;
    _permissions = permissions;
  }

  /** Granted when the user holds any one of the key's system permissions; a null target is refused. */
  public boolean hasPermission(User user, Object target) {
    if (user == null || target == null) {
      return false;
    }
    for (SystemPermissionType permission : _permissions) {
      if (PLDependencies.getPermissionCache().hasPermission(user.getID(), permission)) {
        return true;
      }
    }
    return false;
  }
}
