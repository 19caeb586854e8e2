// Stand-in for the host platform's KeyUtil: only the members this code base calls.
package com.elnovio.pl.system.entity;

import gw.pl.persistence.core.Key;

public class KeyUtil {
  public static Key decodeFromString(String s) {
    return null;
  }

  public static String encodeToString(Key key) {
    return null;
  }

  public static String toVerboseString(Key key) {
    return null;
  }
}
