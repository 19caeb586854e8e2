// Stand-in for the host platform's TableMetadata: only the members this code base calls.
package com.elnovio.pl.system.database.metadata;

import gw.entity.IEntityPropertyInfo;

public class TableMetadata {
  public static ColumnMetadata getColumnMetadata(Object property) {
    return new ColumnMetadata(getColumnName(property));
  }

  /**
   * The column of an entity property: the property's column name.
   */
  public static String getColumnName(Object property) {
    return ((IEntityPropertyInfo) property).getColumnName();
  }

  /**
   * The metadata of one column: its name.
   */
  public static class ColumnMetadata {
    private final String _columnName;

    ColumnMetadata(String columnName) {
      _columnName = columnName;
    }

    public String getColumnName() {
      return _columnName;
    }
  }

  /** The table of an entity type: named after the entity. */
  public static String getTableName(Object o) {
    return o instanceof gw.lang.reflect.IType ? ((gw.lang.reflect.IType) o).getRelativeName() : null;
  }

  public Object getColumnByName(String s) {
    return null;
  }

  private String _tableName;

  public TableMetadata() {
  }

  public TableMetadata(String tableName) {
    _tableName = tableName;
  }

  public String getTableName() {
    return _tableName;
  }
}
