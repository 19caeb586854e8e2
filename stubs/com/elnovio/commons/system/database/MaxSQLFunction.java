// Stand-in for the host platform's MaxSQLFunction: only the members this code base calls.
package com.elnovio.commons.system.database;

/** MAX of a column over the rows of a group. */
public class MaxSQLFunction {
  private final Object _column;

  public MaxSQLFunction(Object column) {
    _column = column;
  }

  public Object getColumn() {
    return _column;
  }
}
