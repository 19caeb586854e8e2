// Stand-in for the host platform's QueryImpl: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import gw.entity.IEntityType;

public class QueryImpl {
  public QueryImpl(IEntityType iEntityType) {
  }

  public Object getPrimaryTableObject() {
    return null;
  }
}
