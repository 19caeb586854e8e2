// Stand-in for the host platform's AttributePermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.StaticPermissionKey;

public class AttributePermKeys {
  public static final StaticPermissionKey CREATE = new StaticPermissionKey();
  public static final StaticPermissionKey DELETE = new StaticPermissionKey();
  public static final StaticPermissionKey EDIT = new StaticPermissionKey();
  public static final StaticPermissionKey VIEW = new StaticPermissionKey();
}
