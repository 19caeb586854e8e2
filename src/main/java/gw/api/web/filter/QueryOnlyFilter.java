/*
 * Filters only through queries, since the in-memory check throws UnsupportedOperationException.
 */
package gw.api.web.filter;

import entity.KeyableBean;

public abstract class QueryOnlyFilter<T extends KeyableBean> extends NewQueryBasedQueryFilter<T> {
  @Override
  public boolean applyTypedFilter(T obj) {
    throw new UnsupportedOperationException();
  }
}
