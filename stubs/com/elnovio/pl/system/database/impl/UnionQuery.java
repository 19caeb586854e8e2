// Stand-in for the host platform's UnionQuery: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.Query;
import gw.api.database.Table;

/** The internal view of the union of two queries. */
public class UnionQuery<T> extends GroupingQuery<T> {
  public UnionQuery(Table<T> table, Query<?> lhs, Query<?> rhs) {
    super(table, lhs, rhs);
  }
}
