// Stand-in for the host platform's MaxSQLFunction: only the members this code base calls.
package com.elnovio.commons.system.database;

public class MaxSQLFunction {
  public MaxSQLFunction(Object o) {
  }
}
