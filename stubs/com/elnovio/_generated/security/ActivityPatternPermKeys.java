// Stand-in for the host platform's ActivityPatternPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.OptionalObjectPermissionKey;
import com.elnovio.pl.system.security.StaticPermissionKey;

public class ActivityPatternPermKeys {
  public static final StaticPermissionKey CREATE = new StaticPermissionKey();
  public static final OptionalObjectPermissionKey DELETE = new OptionalObjectPermissionKey();
  public static final OptionalObjectPermissionKey EDIT = new OptionalObjectPermissionKey();
  public static final OptionalObjectPermissionKey VIEW = new OptionalObjectPermissionKey();
}
