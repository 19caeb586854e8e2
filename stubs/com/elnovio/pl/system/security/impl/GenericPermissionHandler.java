// Stand-in for the host platform's GenericPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import entity.User;

public class GenericPermissionHandler {
  public boolean checkSystemPermission(User user, Object o) {
    return false;
  }
}
