// Stand-in for the host platform's PermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

import entity.User;

public interface PermissionKey {
  /** Whether the user may act on the target (null where the key needs none). */
  boolean hasPermission(User user, Object target);
}
