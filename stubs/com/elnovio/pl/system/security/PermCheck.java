// Stand-in for the host platform's PermCheck: only the members this code base calls.
package com.elnovio.pl.system.security;

import entity.PolicyPeriod;

public class PermCheck {
  public static void clear() {
  }

  public static boolean isPermitted() {
    return false;
  }

  public static void set() {
  }

  public static void setAndCheck(PolicyPeriod policyPeriod, PermissionKey permissionKey) {
  }
}
