// Stand-in for the host platform's OptionalObjectPermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

import entity.User;

/** A permission whose target may be left out; no system permission is named for it here, so it grants nothing. */
public class OptionalObjectPermissionKey implements PermissionKey {
  public boolean hasPermission(User user, Object target) {
    return false;
  }
}
