// Stand-in for the host platform's StaticPermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.dependency.PLDependencies;
import entity.User;

/**
 * A permission that needs no target: granted when the user holds the system permission of its
 * code through a role. A key made without a code names no system permission and grants nothing.
 */
public class StaticPermissionKey implements PermissionKey {
  private final String _permission;

  public StaticPermissionKey() {
    this(null);
  }

  public StaticPermissionKey(String permission) {
    _permission = permission;
  }

  public boolean hasPermission(User user, Object target) {
    return user != null && _permission != null && PLDependencies.getPermissionCache().hasPermission(user.getID(), _permission);
  }
}
