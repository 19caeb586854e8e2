// Stand-in for the host platform's AbstractDocumentPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import entity.Document;
import entity.User;

public class AbstractDocumentPermissionHandler extends AbstractPermissionHandler {
  private final typekey.SystemPermissionType _permission;
  private final String _description;

  protected AbstractDocumentPermissionHandler(typekey.SystemPermissionType permission, String description) {
    _permission = permission;
    _description = description;
  }

  /** The permission the document needs: the handler's own, unless a subclass names one per document. */
  public typekey.SystemPermissionType getSystemPermission(Object document) {
    return _permission;
  }

  /** Whether the user's roles grant the permission the document needs. */
  public boolean hasPermission(User user, Document document) {
    return checkSystemPermission(user, getSystemPermission((Object) document));
  }

  public boolean hasPermission(User user, Object object) {
    return hasPermission(user, (Document) object);
  }
}
