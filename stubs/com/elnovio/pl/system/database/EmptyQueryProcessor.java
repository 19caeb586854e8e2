// Stand-in for the host platform's EmptyQueryProcessor: only the members this code base calls.
package com.elnovio.pl.system.database;

import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;

public class EmptyQueryProcessor<T> implements IQueryBeanResult {
  public EmptyQueryProcessor(IEntityType iEntityType) {
  }
}
