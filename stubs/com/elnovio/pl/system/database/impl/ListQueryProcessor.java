// Stand-in for the host platform's ListQueryProcessor: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;

public class ListQueryProcessor<T> implements IQueryBeanResult {
  public ListQueryProcessor(Object o, IEntityType iEntityType) {
  }
}
