// Stand-in for the host platform's Query: only the members this code base calls.
// The internal view of a gw.api.database.Query, answered from the same in-memory store.
package com.elnovio.pl.system.database;

import gw.api.database.IQueryBeanResult;

public interface Query<T> {
  TableObject getPrimaryTableObject();

  IQueryBeanResult<T> getProcessor();

  Query<T> deepClone();

  /** The public query this internal query stands for. */
  gw.api.database.Table<T> getPublicQuery();
}
