// Stand-in for the host platform's AuditPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.StaticPermissionKey;

public class AuditPermKeys {
  public static final StaticPermissionKey VIEW = new StaticPermissionKey();
}
