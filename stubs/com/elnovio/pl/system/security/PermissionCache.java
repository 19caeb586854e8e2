// Stand-in for the host platform's PermissionCache: only the members this code base calls.
package com.elnovio.pl.system.security;

import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import java.util.Set;

public class PermissionCache {
  public PermissionKey getPermissionKey(IEntityType iEntityType, String s) {
    return null;
  }

  public Set<Key> getSecurityZoneIDSet(Key key) {
    return null;
  }

  public boolean hasPermission(Key key, Object o) {
    return false;
  }
}
