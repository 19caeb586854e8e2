// Stand-in for the host platform's ExpressionSQLFunction: only the members this code base calls.
package com.elnovio.commons.system.database;

import gw.entity.IEntityPropertyInfo;

public class ExpressionSQLFunction {
  public ExpressionSQLFunction(String s, IEntityPropertyInfo[] iEntityPropertyInfos) {
  }
}
