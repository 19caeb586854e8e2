// Stand-in for the host platform's GWISimpleQueryBuilderCoreEnhancement: only the members this code base calls.
package gw.api.database;

import java.util.Collection;
import typekey.UnitOfDistance;

public class GWISimpleQueryBuilderCoreEnhancement {
  public static <T> Restriction<T> compare(IQueryBuilder<T> builder, Object column, DBDateRange range) {
    return builder.compare(column, range);
  }

  public static <T> Restriction<T> compare(IQueryBuilder<T> builder, Object column, Relop relop, Object value) {
    return builder.compare(column, relop, value);
  }

  public static <T> Restriction<T> compareIgnoreCase(IQueryBuilder<T> builder, Object column, Relop relop, String value) {
    return builder.compare(column, relop, value == null ? null : new IgnoreCase(value));
  }

  public static <T> Restriction<T> compareIn(IQueryBuilder<T> builder, Object column, Object[] values) {
    return builder.compareIn(column, values);
  }

  public static <T> Restriction<T> compareIn(IQueryBuilder<T> builder, Object column, Collection<?> values) {
    return builder.compareIn(column, values);
  }

  public static <T> Restriction<T> contains(IQueryBuilder<T> builder, Object column, String s, boolean ignoreCase) {
    return builder.contains(column, s, ignoreCase);
  }

  public static ColumnRef getColumnRef(IQueryBuilder<?> builder, Object column) {
    return builder.getColumnRef(column);
  }

  public static <T> Restriction<T> startsWith(IQueryBuilder<T> builder, Object column, String s, boolean ignoreCase) {
    return builder.startsWith(column, s, ignoreCase);
  }

  public static <U> Table<U> subselect(IQueryBuilder<?> builder, Object column, InOperation op, Object foreignLink) {
    return builder.subselect(column, op, foreignLink);
  }

  public static <T> Table<T> subselect(IQueryBuilder<T> builder, Object column, InOperation op, IQueryBuilder<?> subQuery, Object subColumn) {
    return (Table<T>) builder.subselect(column, op, subQuery, subColumn);
  }

  /** Spatial restrictions need the database's geography support, which the in-memory store lacks. */
  public static void withinDistance(IQueryBuilder<?> builder, String column, Object point, double distance, UnitOfDistance unit) {
    // Unlike the platform's method, which adds a distance restriction to the query, this throws
    // for every argument, so no caller can reach a query result through it.
    throw new UnsupportedOperationException("Distance search is not available without a database");
  }

  /** A string that compares equal to any string differing from it only in case. */
  static final class IgnoreCase implements Comparable<Object> {
    private final String _value;

    IgnoreCase(String value) {
      _value = value;
    }

    @Override
    public int compareTo(Object o) {
      return o == null ? 1 : _value.compareToIgnoreCase(o.toString());
    }

    @Override
    public boolean equals(Object o) {
      return o != null && _value.equalsIgnoreCase(o.toString());
    }

    @Override
    public int hashCode() {
      return _value.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
      return _value;
    }
  }
}
