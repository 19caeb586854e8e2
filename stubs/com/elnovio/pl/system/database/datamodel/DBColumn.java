// Stand-in for the host platform's DBColumn: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class DBColumn {
  private final String _name;

  public DBColumn() {
    this(null);
  }

  public DBColumn(String name) {
    _name = name;
  }

  public gw.datatype.IDataType getDataType() {
    return null;
  }

  public String getName() {
    return _name;
  }

  /**
   * The stand-in's columns are all nullable.
   */
  public boolean isNullableInDatabase() {
    return true;
  }
}
