// Stand-in for the host platform's ActivityPatternPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.OptionalObjectPermissionKey;
import com.elnovio.pl.system.security.StaticPermissionKey;

public class ActivityPatternPermKeys {
  public static StaticPermissionKey CREATE;
  public static OptionalObjectPermissionKey DELETE;
  public static OptionalObjectPermissionKey EDIT;
  public static OptionalObjectPermissionKey VIEW;
}
