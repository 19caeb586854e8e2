/*
 * Adapts the raw-query filter interface to typed queries: filterQuery wraps the raw Query, passes
 * it to filterNewQuery and unwraps the result, while applyFilter casts each object to T for
 * applyTypedFilter.
 */
package gw.api.web.filter;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import entity.KeyableBean;

import gw.api.database.IQuery;

public abstract class NewQueryBasedQueryFilter<T extends KeyableBean> implements QueryBasedQueryFilter {

  public final Query filterQuery(final Query query) {
    return (Query) filterNewQuery((IQuery<T>) gw.api.database.Query.fromRawQuery(query)).getRawQuery();
  }

  public abstract IQuery<T> filterNewQuery(IQuery<T> query);

  @Override
  public final boolean applyFilter(final Object obj) {
    return applyTypedFilter((T) (KeyableBean) obj);
  }

  public abstract boolean applyTypedFilter(T obj);
}
