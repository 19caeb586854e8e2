// Stand-in for the host platform's UserPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

public class UserPermKeys {
  public static Object VIEW;
  public static Object VIEWALLUSERS;
}
