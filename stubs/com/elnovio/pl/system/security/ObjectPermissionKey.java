// Stand-in for the host platform's ObjectPermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

import typekey.SystemPermissionType;

public class ObjectPermissionKey implements PermissionKey {
  public String _objectType;
  private final String _key;

  /**
   * A permission on objects of the named entity type, granted by any of the system permissions.
   */
  public ObjectPermissionKey(String key, String objectType, SystemPermissionType... permissions) {
    _key = key;
    _objectType = objectType;
  }

  public boolean hasPermission(Object o1, Object o2) {
    return false;
  }
}
