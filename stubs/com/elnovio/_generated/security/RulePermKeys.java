// Stand-in for the host platform's RulePermKeys: only the members this code base calls.
package com.elnovio._generated.security;

public class RulePermKeys {
  public static Object getPermissionKeys() {
    return null;
  }
}
