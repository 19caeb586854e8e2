// Stand-in for the host platform's Finder: only the members this code base calls, answered from the in-memory store.
package com.elnovio.pl.system.query;

import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;

public class Finder {
  /** Every stored bean of the type, answered from the in-memory store as a query without restrictions. */
  public IQueryBeanResult baseGetAllInstances(IEntityType iEntityType) {
    return gw.api.database.Queries.createQuery(iEntityType).select();
  }
}
