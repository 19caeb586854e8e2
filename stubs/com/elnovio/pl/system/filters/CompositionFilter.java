// Stand-in for the host platform's CompositionFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.locale.DisplayKey;

/**
 * A named filter that passes what every one of its filters passes.
 */
public class CompositionFilter implements QueryBasedQueryFilter {
  private final DisplayKey _name;
  private final QueryBasedQueryFilter[] _filters;
  private final Object[] _parameterValues;

  public CompositionFilter(DisplayKey name, QueryBasedQueryFilter... filters) {
    this(name, filters, new Object[0]);
  }

  public CompositionFilter(DisplayKey name, QueryBasedQueryFilter[] filters, Object[] parameterValues) {
    _name = name;
    _filters = filters;
    _parameterValues = parameterValues;
  }

  public boolean applyFilter(Object bean) {
    for (QueryBasedQueryFilter filter : _filters) {
      if (!filter.applyFilter(bean)) {
        return false;
      }
    }
    return true;
  }

  public Query filterQuery(Query query) {
    for (QueryBasedQueryFilter filter : _filters) {
      query = filter.filterQuery(query);
    }
    return query;
  }

  @Override
  public String toString() {
    return _name.localize(_parameterValues);
  }
}
