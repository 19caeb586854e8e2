// Stand-in for the host platform's CheckerSQLBuilderBase: only the members this code base calls.
package com.elnovio.pl.system.database.checker;

import gw.entity.TypeKey;

public class CheckerSQLBuilderBase extends CheckerSQLBuilder {
  public String getIDFieldName() {
    return null;
  }

  public String getTypeKeyValue(TypeKey typeKey) {
    return null;
  }

  public String transformTableName(String entityFqName) {
    return null;
  }
}
