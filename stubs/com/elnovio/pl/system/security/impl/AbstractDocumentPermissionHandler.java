// Stand-in for the host platform's AbstractDocumentPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import entity.Document;
import entity.User;

public class AbstractDocumentPermissionHandler {
  public boolean hasPermission(User user, Document document) {
    return false;
  }

  public boolean hasPermission(User user, Object object) {
    return false;
  }
}
