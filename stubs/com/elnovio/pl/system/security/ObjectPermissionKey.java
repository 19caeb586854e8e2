// Stand-in for the host platform's ObjectPermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

public class ObjectPermissionKey {
  public String _objectType;

  public boolean hasPermission(Object o1, Object o2) {
    return false;
  }
}
