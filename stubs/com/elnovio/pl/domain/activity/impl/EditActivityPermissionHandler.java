// Stand-in for the host platform's EditActivityPermissionHandler: only the members this code base calls.
package com.elnovio.pl.domain.activity.impl;

import entity.User;

public class EditActivityPermissionHandler {
  public boolean hasPermission(User user, Object target) {
    return false;
  }
}
