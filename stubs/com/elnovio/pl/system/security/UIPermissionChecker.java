// Stand-in for the host platform's UIPermissionChecker: only the members this code base calls.
package com.elnovio.pl.system.security;

public class UIPermissionChecker {
  public static Object instance() {
    return null;
  }
}
