// Stand-in for the host platform's CountSQLFunction: only the members this code base calls.
package com.elnovio.commons.system.database;

/** COUNT of a column over the rows of a group. */
public class CountSQLFunction {
  private final Object _column;

  public CountSQLFunction(Object column) {
    _column = column;
  }

  public Object getColumn() {
    return _column;
  }
}
