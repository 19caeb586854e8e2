// Stand-in for the host platform's QueryColumnBeanPath: only the members this code base calls.
package com.elnovio.commons.system.database;

public class QueryColumnBeanPath {
  public QueryColumnBeanPath(Object o) {
  }

  public QueryColumnBeanPath(Object o, String s) {
  }
}
