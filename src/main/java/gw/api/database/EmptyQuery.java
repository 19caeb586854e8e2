/*
 * Query subclass whose select returns an EmptyQueryProcessor for the query's entity type, cast to
 * the bean-result interface.
 */
package gw.api.database;

import com.elnovio.pl.system.database.EmptyQueryProcessor;

import entity.KeyableBean;

import gw.entity.IEntityType;

public class EmptyQuery<T extends KeyableBean> extends Query<T> {
  public EmptyQuery(IEntityType type) {
    super(type);
  }

  @Override
  public IQueryBeanResult<T> select() {
    return (IQueryBeanResult<T>) new EmptyQueryProcessor(getEntityType());
  }
}
