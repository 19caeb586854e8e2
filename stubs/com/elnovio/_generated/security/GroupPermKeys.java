// Stand-in for the host platform's GroupPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.PermissionKey;

public class GroupPermKeys {
  public static PermissionKey VIEW;
}
