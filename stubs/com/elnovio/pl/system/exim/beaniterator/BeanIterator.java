// Stand-in for the host platform's BeanIterator: only the members this code base calls.
package com.elnovio.pl.system.exim.beaniterator;

import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;

public class BeanIterator {
  public BeanIterator(IEntityType iEntityType, IQueryBeanResult<? extends Object> iQueryBeanResult) {
  }

  public BeanIterator(IEntityType iEntityType, IQueryBeanResult iQueryBeanResult, boolean b) {
  }
}
