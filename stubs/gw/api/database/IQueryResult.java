// Stand-in for the host platform's IQueryResult: only the members this code base calls.
package gw.api.database;

import java.util.Iterator;

public interface IQueryResult<T, R> extends Iterable<R> {
  default R getFirstResult() {
    Iterator<R> it = iterator();
    return it.hasNext() ? it.next() : null;
  }

  default R getAtMostOneRow() {
    Iterator<R> it = iterator();
    R row = it.hasNext() ? it.next() : null;
    if (it.hasNext()) {
      throw new MultipleMatchesException("Expected at most one row but found more");
    }
    return row;
  }

  default int getCount() {
    int n = 0;
    for (Iterator<R> it = iterator(); it.hasNext(); it.next()) {
      n++;
    }
    return n;
  }

  default int getCountLimitedBy(int limit) {
    return Math.min(getCount(), limit);
  }

  default boolean isEmpty() {
    return !iterator().hasNext();
  }

  IQueryResult<T, R> orderBy(Object column);

  IQueryResult<T, R> orderByDescending(Object column);

  IQueryResult<T, R> thenBy(Object column);

  IQueryResult<T, R> thenByDescending(Object column);

  /**
   * The page size is ignored here; the platform uses it only to fetch rows in batches, so the rows
   * are the same.
   */
  default void setPageSize(int i) {
  }
}
