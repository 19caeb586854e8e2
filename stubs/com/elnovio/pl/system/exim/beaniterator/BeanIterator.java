// Stand-in for the host platform's BeanIterator: only the members this code base calls.
package com.elnovio.pl.system.exim.beaniterator;

import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;
import java.util.Iterator;

/** The beans of one entity type that an export writes: those the query result gives, read when iterated. */
public class BeanIterator implements Iterable<Object> {
  private final IEntityType _type;
  private final IQueryBeanResult<? extends Object> _result;

  public BeanIterator(IEntityType iEntityType, IQueryBeanResult<? extends Object> iQueryBeanResult) {
    _type = iEntityType;
    _result = iQueryBeanResult;
  }

  public BeanIterator(IEntityType iEntityType, IQueryBeanResult iQueryBeanResult, boolean b) {
    this(iEntityType, iQueryBeanResult);
  }

  public IEntityType getEntityType() {
    return _type;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Iterator<Object> iterator() {
    return (Iterator<Object>) _result.iterator();
  }
}
