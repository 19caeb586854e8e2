// Stand-in for the host platform's LocationKeys: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public class LocationKeys {
  public static Object staticKeys;
}
