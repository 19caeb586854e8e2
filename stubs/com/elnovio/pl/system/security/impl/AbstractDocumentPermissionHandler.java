// Stand-in for the host platform's AbstractDocumentPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import entity.Document;
import entity.User;

public class AbstractDocumentPermissionHandler {
  private final typekey.SystemPermissionType _permission;
  private final String _description;

  protected AbstractDocumentPermissionHandler(typekey.SystemPermissionType permission, String description) {
    _permission = permission;
    _description = description;
  }

  public boolean hasPermission(User user, Document document) {
    return false;
  }

  public boolean hasPermission(User user, Object object) {
    return false;
  }
}
