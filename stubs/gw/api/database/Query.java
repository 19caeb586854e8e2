// Stand-in for the host platform's Query: only the members this code base calls.
// In memory: answered from the beans committed to the server's store (see Table).
package gw.api.database;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

public class Query<T> extends Table<T> implements IQuery<T> {
  public Query(IType type) {
    super(type, false);
  }

  public static <T> Query<T> make(IType type) {
    return new Query<>(type);
  }

  /** The public query of an internal one; a joined table's query is the query of its rows. */
  @SuppressWarnings("rawtypes")
  public static Query fromRawQuery(com.elnovio.pl.system.database.Query<?> query) {
    Table<?> table = query.getPublicQuery();
    if (table instanceof Query) {
      return (Query) table;
    }
    Query<?> copy = new Query<>(table._type);
    copy._predicates.add(table::matches);
    return copy;
  }

  @Override
  public Query<T> and(BooleanExpression<?> expression) {
    super.and(expression);
    return this;
  }

  @Override
  public Query<T> or(BooleanExpression<?> expression) {
    super.or(expression);
    return this;
  }

  @Override
  public Query<T> compare(Object column, Relop relop, Object value) {
    super.compare(column, relop, value);
    return this;
  }

  @Override
  public Query<T> compare(Object column, DBDateRange range) {
    super.compare(column, range);
    return this;
  }

  @Override
  public Query<T> compareIn(Object column, java.util.Collection<?> values) {
    super.compareIn(column, values);
    return this;
  }

  @Override
  public Query<T> compareIn(Object column, Object[] values) {
    super.compareIn(column, values);
    return this;
  }

  @Override
  public Query<T> compareNotIn(Object column, java.util.Collection<?> values) {
    super.compareNotIn(column, values);
    return this;
  }

  @Override
  public Query<T> compareNotIn(Object column, Object[] values) {
    super.compareNotIn(column, values);
    return this;
  }

  @Override
  public Query<T> between(Object column, Object low, Object high) {
    super.between(column, low, high);
    return this;
  }

  @Override
  public Query<T> startsWith(Object column, String value, boolean ignoreCase) {
    super.startsWith(column, value, ignoreCase);
    return this;
  }

  @Override
  public Query<T> contains(Object column, String value, boolean ignoreCase) {
    super.contains(column, value, ignoreCase);
    return this;
  }

  @Override
  public Query<T> subselect(Object column, InOperation op, IQueryBuilder<?> subQuery, Object subColumn) {
    super.subselect(column, op, subQuery, subColumn);
    return this;
  }

  @Override
  public Query<T> withFindTemporaryBranches(boolean b) {
    super.withFindTemporaryBranches(b);
    return this;
  }

  @Override
  public Query<T> cast(IEntityType type) {
    super.cast(type);
    return this;
  }

  /** The rows of both queries, each row once. */
  static final class Union<T> extends Query<T> implements GroupingQuery<T> {
    private final Table<?> _lhs;
    private final Table<?> _rhs;

    Union(Table<?> lhs, Table<?> rhs) {
      super(lhs._type);
      _lhs = lhs;
      _rhs = rhs;
    }

    @Override
    public com.elnovio.pl.system.database.impl.QueryImpl<T> getRawQuery() {
      return new com.elnovio.pl.system.database.impl.UnionQuery<>(this, _lhs.getRawQuery(), _rhs.getRawQuery());
    }

    @Override
    java.util.List<Object> rows() {
      java.util.List<Object> rows = new java.util.ArrayList<>();
      for (Object row : _lhs.rows()) {
        if (matches(row)) {
          rows.add(row);
        }
      }
      for (Object row : _rhs.rows()) {
        if (matches(row) && !rows.contains(row)) {
          rows.add(row);
        }
      }
      return rows;
    }
  }

  @Override
  public Query<T> withDistinct(boolean b) {
    // The flag is ignored, unlike the platform, which makes the query select distinct rows; rows
    // that select() gives hold each stored bean at most once anyway.
    return this;
  }

  @Override
  public Query<T> withFindRetired(boolean b) {
    super.withFindRetired(b);
    return this;
  }

  @Override
  public Query<T> withLogSQL(boolean b) {
    super.withLogSQL(b);
    return this;
  }
}
