// Stand-in for the host platform's CountSQLFunction: only the members this code base calls.
package com.elnovio.commons.system.database;

public class CountSQLFunction {
  public CountSQLFunction(Object o) {
  }
}
