// Stand-in for the host platform's OptionalObjectPermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

public class OptionalObjectPermissionKey implements PermissionKey {
  public boolean hasPermission(Object o1, Object o2) {
    return false;
  }
}
