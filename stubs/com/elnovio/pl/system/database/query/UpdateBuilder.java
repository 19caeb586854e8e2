// Stand-in for the host platform's UpdateBuilder: only the members this code base calls.
package com.elnovio.pl.system.database.query;

import gw.api.database.ISimpleQueryBuilder;
import gw.api.database.Query;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

public class UpdateBuilder {
  public UpdateBuilder(IEntityType iEntityType) {
  }

  public void execute() {
  }

  public ISimpleQueryBuilder getQuery() {
    return null;
  }

  public void set(IEntityPropertyInfo iEntityPropertyInfo, Object o) {
  }

  public void set(Object o1, Query query, Object o2) {
  }
}
