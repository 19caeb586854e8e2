// Stand-in for the host platform's AbstractPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import entity.User;

public class AbstractPermissionHandler {
  public boolean checkSystemPermission(User user, Object o) {
    return false;
  }

  public String getExceptionMessage() {
    return null;
  }
}
