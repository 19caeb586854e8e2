// Stand-in for the host platform's DBTable: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class DBTable extends AbstractTable {
  public String getName() {
    return null;
  }

  public Iterable<DBColumn> getPhysicalColumns() {
    return null;
  }
}
