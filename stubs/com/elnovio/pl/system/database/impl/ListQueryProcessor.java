// Stand-in for the host platform's ListQueryProcessor: only the members this code base calls.
// A query result over a list of beans already at hand.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.bundle.BeanStore;
import gw.api.database.IQueryBeanResult;
import gw.entity.IEntityType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ListQueryProcessor<T> implements IQueryBeanResult<T> {
  private final List<T> _beans;
  private final IEntityType _type;
  private Comparator<T> _order;

  @SuppressWarnings("unchecked")
  public ListQueryProcessor(Object beans, IEntityType type) {
    _beans = beans == null ? new ArrayList<>() : new ArrayList<>((Collection<T>) beans);
    _type = type;
  }

  private IQueryBeanResult<T> order(Object column, boolean descending, boolean first) {
    Comparator<T> c = (a, b) -> BeanStore.compare(BeanStore.valueOf(a, column), BeanStore.valueOf(b, column));
    _order = first || _order == null ? (descending ? c.reversed() : c) : _order.thenComparing(descending ? c.reversed() : c);
    return this;
  }

  @Override
  public Iterator<T> iterator() {
    List<T> beans = new ArrayList<>(_beans);
    if (_order != null) {
      beans.sort(_order);
    }
    return beans.iterator();
  }

  @Override
  public IQueryBeanResult<T> orderBy(Object column) {
    return order(column, false, true);
  }

  @Override
  public IQueryBeanResult<T> orderByDescending(Object column) {
    return order(column, true, true);
  }

  @Override
  public IQueryBeanResult<T> thenBy(Object column) {
    return order(column, false, false);
  }

  @Override
  public IQueryBeanResult<T> thenByDescending(Object column) {
    return order(column, true, false);
  }

  @Override
  public IEntityType getIntrinsicType() {
    return _type;
  }
}
