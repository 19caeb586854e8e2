// Stand-in for the host platform's GenericPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import com.elnovio.pl.system.security.PermissionHandlerConfig;
import entity.User;

public class GenericPermissionHandler {
  private final PermissionHandlerConfig _config;

  public GenericPermissionHandler(PermissionHandlerConfig config) {
    _config = config;
  }

  /**
   * Whether the user's roles grant the system permission. The stand-in configures no role
   * permissions, so none is granted.
   */
  public boolean checkSystemPermission(User user, Object o) {
    return false;
  }
}
