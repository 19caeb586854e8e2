// Stand-in for the host platform's UIPermissionChecker: only the members this code base calls.
package com.elnovio.pl.system.security;

public class UIPermissionChecker {
  private static final UIPermissionChecker INSTANCE = new UIPermissionChecker();

  public static UIPermissionChecker instance() {
    return INSTANCE;
  }

  /**
   * The stand-in has no user interface permissions configured, so none is granted.
   */
  public boolean hasPermission(String permission) {
    return false;
  }
}
