// Stand-in for the host platform's DBColumn: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class DBColumn {
  public Object getDataType() {
    return null;
  }

  public String getName() {
    return null;
  }
}
