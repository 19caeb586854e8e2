// Stand-in for the host platform's CheckerSQLBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.TypeKey;

public class CheckerSQLBuilder {
  public void addCheck(ConsistencyCheckList consistencyCheckList, SQLCheck sqlCheck) {
  }

  public String getColumnName(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public String getIDFieldName() {
    return null;
  }

  public String getTableName(IEntityType iEntityType) {
    return null;
  }

  public String getTypeKeyValue(TypeKey typeKey) {
    return null;
  }

  public String transformTableName(String s) {
    return null;
  }

  public String transformTableName(IEntityType entityType) {
    return transformTableName(entityType.getName());
  }
}
