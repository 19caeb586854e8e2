// Stand-in for the host platform's AbstractTable: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class AbstractTable {
  public DBColumn getDBColumn(String name) {
    return new DBColumn(name);
  }
}
