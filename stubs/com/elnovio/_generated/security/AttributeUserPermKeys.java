// Stand-in for the host platform's AttributeUserPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.StaticPermissionKey;

public class AttributeUserPermKeys {
  public static final StaticPermissionKey CREATE = new StaticPermissionKey();
  public static final StaticPermissionKey DELETE = new StaticPermissionKey();
  public static final StaticPermissionKey EDIT = new StaticPermissionKey();
}
