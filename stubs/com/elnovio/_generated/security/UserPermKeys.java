// Stand-in for the host platform's UserPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.PermissionKey;

public class UserPermKeys {
  public static PermissionKey VIEW;
  public static PermissionKey VIEWALLUSERS = new com.elnovio.pl.system.security.StaticPermissionKey("viewallusers");
}
