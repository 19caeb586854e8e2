// Stand-in for the host platform's JobQueryBuilder: only the members this code base calls.
package gw.job;

import gw.api.database.Table;

public class JobQueryBuilder {
  public void restrictQuery(Table table) {
  }
}
