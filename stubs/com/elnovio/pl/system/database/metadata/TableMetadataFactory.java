// Stand-in for the host platform's TableMetadataFactory: only the members this code base calls.
package com.elnovio.pl.system.database.metadata;

import gw.entity.IEntityType;

/**
 * The table behind each entity type. The stand-in names a type's table after the type, in the
 * platform's "pc_" form, and knows no table by name.
 */
public class TableMetadataFactory {
  public TableMetadata getTableMetadata(IEntityType type) {
    return new TableMetadata("pc_" + type.getRelativeName().toLowerCase());
  }

  public TableMetadata getRootTypeForTableName(Object tableName) {
    return null;
  }
}
