// Stand-in for the host platform's CheckerSQLBuilder: only the members this code base calls.
// Names of the stand-in data model, in plain ANSI SQL: a table is named after its entity, a column
// after its property, a type key by its ID.
package com.elnovio.pl.system.database.checker;

import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.metadata.TableMetadata;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;

public class CheckerSQLBuilder {
  public void addCheck(ConsistencyCheckList consistencyCheckList, SQLCheck sqlCheck) {
    consistencyCheckList.addAll(java.util.Collections.singletonList(sqlCheck));
  }

  public String getColumnName(IEntityPropertyInfo iEntityPropertyInfo) {
    return TableMetadata.getColumnName(iEntityPropertyInfo);
  }

  public String getIDFieldName() {
    return "ID";
  }

  public String getTableName(IEntityType iEntityType) {
    return TableMetadata.getTableName(iEntityType);
  }

  public String getTypeKeyValue(TypeKey typeKey) {
    return String.valueOf(DatabaseDependencies.getDatabase().getTypeKeyIDResolver().getTypeKeyID(typeKey));
  }

  public String transformTableName(String s) {
    return s;
  }

  public String transformTableName(IEntityType entityType) {
    return transformTableName(entityType.getName());
  }
}
