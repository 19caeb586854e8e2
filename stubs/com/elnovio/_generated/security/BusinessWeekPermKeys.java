// Stand-in for the host platform's BusinessWeekPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.StaticPermissionKey;

public class BusinessWeekPermKeys {
  public static StaticPermissionKey CREATE;
  public static StaticPermissionKey DELETE;
  public static StaticPermissionKey EDIT;
  public static StaticPermissionKey VIEW;
}
