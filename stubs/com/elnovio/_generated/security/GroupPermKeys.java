// Stand-in for the host platform's GroupPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

public class GroupPermKeys {
  public static Object VIEW;
}
