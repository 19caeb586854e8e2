// Stand-in for the host platform's AccountPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.PermissionKey;

public class AccountPermKeys {
  public static PermissionKey CREATEFORPRODUCERCODE;
  public static PermissionKey NEWSUBMISSION;
  public static PermissionKey VIEW;
}
