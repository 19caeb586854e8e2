// Stand-in for the host platform's DBType: only the members this code base calls.
package com.elnovio.pl.system.database;

public class DBType {
  public static Object getCurrentType() {
    return null;
  }
}
