// Stand-in for the host platform's DBColumn: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class DBColumn {
  private final String _name;
  private final gw.datatype.IDataType _dataType;

  public DBColumn() {
    this(null);
  }

  public DBColumn(String name) {
    this(name, null);
  }

  public DBColumn(String name, gw.datatype.IDataType dataType) {
    _name = name;
    _dataType = dataType;
  }

  public gw.datatype.IDataType getDataType() {
    return _dataType;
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
