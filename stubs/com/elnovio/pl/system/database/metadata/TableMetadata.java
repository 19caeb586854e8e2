// Stand-in for the host platform's TableMetadata: only the members this code base calls.
package com.elnovio.pl.system.database.metadata;

public class TableMetadata {
  public static Object getColumnMetadata(Object o) {
    return null;
  }

  public static Object getColumnName(Object o) {
    return null;
  }

  public static String getTableName(Object o) {
    return null;
  }

  public Object getColumnByName(String s) {
    return null;
  }
}
