// Stand-in for the host platform's AbstractPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import entity.User;

public class AbstractPermissionHandler {
  /** Whether the user holds the system permission through a role. */
  public boolean checkSystemPermission(User user, Object permission) {
    return user != null && com.elnovio.pl.system.dependency.PLDependencies.getPermissionCache().hasPermission(user.getID(), permission);
  }

  public String getExceptionMessage() {
    return null;
  }
}
