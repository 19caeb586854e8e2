// Stand-in for the host platform's DBType: only the members this code base calls.
package com.elnovio.pl.system.database;

public class DBType {
  private static final DBType CURRENT = new DBType();

  public static DBType getCurrentType() {
    return CURRENT;
  }

  /**
   * The stand-in keeps its data in memory, not in Oracle.
   */
  public boolean isOracle() {
    return false;
  }
}
