// Stand-in for the host platform's IQueryBuilder: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityType;
import java.util.Collection;

public interface IQueryBuilder<T> {
  Restriction<T> and(BooleanExpression<?> expression);

  Restriction<T> or(BooleanExpression<?> expression);

  IQueryBuilder<T> cast(IEntityType type);

  Restriction<T> compare(Object column, Relop relop, Object value);

  Restriction<T> compare(Object column, DBDateRange range);

  Restriction<T> compareIn(Object column, Collection<?> values);

  Restriction<T> compareIn(Object column, Object[] values);

  Restriction<T> compareNotIn(Object column, Collection<?> values);

  Restriction<T> compareNotIn(Object column, Object[] values);

  Restriction<T> between(Object column, Object low, Object high);

  Restriction<T> startsWith(Object column, String value, boolean ignoreCase);

  Restriction<T> contains(Object column, String value, boolean ignoreCase);

  ColumnRef getColumnRef(Object column);

  IEntityType getEntityType();

  Restriction<T> having();

  <U> Table<U> join(Object link);

  <U> Table<U> join(Object entityType, Object linkName);

  <U> Table<U> outerJoin(Object link);

  <U> Table<U> subselect(Object column, InOperation op, Object foreignLink);

  IQueryBuilder<T> subselect(Object column, InOperation op, IQueryBuilder<?> subQuery, Object subColumn);

  IQueryBeanResult<T> select();

  IQueryResult<T, QueryRow> select(IQuerySelectColumn... columns);

  IQueryBuilder<T> withDistinct(boolean b);

  IQueryBuilder<T> withFindRetired(boolean b);

  IQueryBuilder<T> withFindTemporaryBranches(boolean b);

  com.elnovio.pl.system.database.impl.QueryImpl<T> getRawQuery();
}
