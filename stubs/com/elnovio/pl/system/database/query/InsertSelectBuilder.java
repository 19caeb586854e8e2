// Stand-in for the host platform's InsertSelectBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.query;

import gw.api.database.IInsertSelectBuilder;
import gw.api.database.IQueryBuilder;
import gw.entity.IEntityType;

public class InsertSelectBuilder implements IInsertSelectBuilder {
  public InsertSelectBuilder(IEntityType iEntityType1, IEntityType iEntityType2) {
  }

  public int execute() {
    return 0;
  }

  public IQueryBuilder getSourceQuery() {
    return null;
  }

  public void mapColumn(Object o1, Object o2) {
  }

  public void withLogSQL(boolean b) {
  }
}
