// Stand-in for the host platform's StaticPermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

public class StaticPermissionKey implements PermissionKey {
  public boolean hasPermission(Object o1, Object o2) {
    return false;
  }
}
