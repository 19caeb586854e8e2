// Stand-in for the host platform's GroupingQuery: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.Query;
import gw.api.database.Table;

/** The internal view of a query made of two queries. */
public class GroupingQuery<T> extends QueryImpl<T> {
  private final Query<?> _lhs;
  private final Query<?> _rhs;

  public GroupingQuery(Table<T> table, Query<?> lhs, Query<?> rhs) {
    super(table);
    _lhs = lhs;
    _rhs = rhs;
  }

  public Query getLhs() {
    return _lhs;
  }

  public Query getRhs() {
    return _rhs;
  }
}
