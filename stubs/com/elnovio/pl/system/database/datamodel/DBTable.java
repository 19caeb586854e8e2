// Stand-in for the host platform's DBTable: only the members this code base calls.
package com.elnovio.pl.system.database.datamodel;

public class DBTable extends AbstractTable {
  private final gw.entity.IEntityType _type;

  public DBTable() {
    this(null);
  }

  public DBTable(gw.entity.IEntityType type) {
    _type = type;
  }

  public String getName() {
    return _type == null ? null : _type.getRelativeName();
  }

  /**
   * The column properties of the entity type whose data type the data model declares, each a
   * column of the same name.
   */
  public Iterable<DBColumn> getPhysicalColumns() {
    java.util.List<DBColumn> columns = new java.util.ArrayList<>();
    if (_type != null) {
      for (java.util.Iterator<gw.entity.IEntityPropertyInfo> it = _type.getEntityProperties(); it.hasNext(); ) {
        gw.entity.IEntityPropertyInfo p = it.next();
        gw.datatype.IDataType dataType = p instanceof com.elnovio.commons.metadata.types.StandInPropertyInfo
            ? ((com.elnovio.commons.metadata.types.StandInPropertyInfo) p).getDataType() : null;
        if (p instanceof gw.entity.IColumnPropertyInfo && dataType != null) {
          columns.add(new DBColumn(p.getName(), dataType));
        }
      }
    }
    return columns;
  }
}
