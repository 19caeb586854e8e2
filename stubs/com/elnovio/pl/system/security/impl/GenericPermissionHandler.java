// Stand-in for the host platform's GenericPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import com.elnovio.pl.system.security.PermissionHandlerConfig;
import entity.User;

public class GenericPermissionHandler {
  private final PermissionHandlerConfig _config;

  public GenericPermissionHandler(PermissionHandlerConfig config) {
    _config = config;
  }

  public boolean checkSystemPermission(User user, Object o) {
    return false;
  }
}
