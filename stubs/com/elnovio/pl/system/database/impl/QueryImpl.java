// Stand-in for the host platform's QueryImpl: only the members this code base calls.
// The internal query over a public query's table, answered from the in-memory store.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.Query;
import gw.api.database.IQueryBeanResult;
import gw.api.database.Table;
import gw.entity.IEntityType;

public class QueryImpl<T> implements Query<T> {
  private final Table<T> _table;

  public QueryImpl(IEntityType type) {
    this(gw.api.database.Query.<T>make(type));
  }

  public QueryImpl(Table<T> table) {
    _table = table;
  }

  @Override
  public TableObjectImpl getPrimaryTableObject() {
    return new TableObjectImpl(_table);
  }

  @Override
  public IQueryBeanResult<T> getProcessor() {
    return _table.select();
  }

  @Override
  public QueryImpl<T> deepClone() {
    return new QueryImpl<>(_table.copy());
  }

  /** The selected columns of the query's rows (see DBQueryProcessor). */
  @SuppressWarnings("unchecked")
  public gw.api.database.IQueryResult<entity.KeyableBean, gw.api.database.QueryRow> select(com.elnovio.commons.system.database.QueryColumnBeanPath... columns) {
    return ((com.elnovio.pl.system.database.DBQueryProcessor<T>) getProcessor()).select(columns);
  }

  /** Optimizer hints steer the database's plan; the in-memory store has none to steer. */
  public void addOptimizer(Object optimizer) {
  }

  @Override
  public Table<T> getPublicQuery() {
    return _table;
  }
}
