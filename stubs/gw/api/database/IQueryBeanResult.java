// Stand-in for the host platform's IQueryBeanResult: only the members this code base calls.
package gw.api.database;

import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;
import java.util.Iterator;
import java.util.function.Consumer;

public interface IQueryBeanResult<T> extends IQueryResult {
  default void addFilter(QueryBasedQueryFilter queryBasedQueryFilter) {
  }


  default T getAtMostOneRow() {
    return null;
  }

  default boolean getCount() {
    return false;
  }

  default int getCountLimitedBy(int i) {
    return 0;
  }

  default T getFirstResult() {
    return null;
  }

  default Object getIntrinsicType() {
    return null;
  }

  default boolean isEmpty() {
    return false;
  }


  default Iterator<Key> keyIterator() {
    return null;
  }

  default void orderBy(IEntityPropertyInfo iEntityPropertyInfo) {
  }

  default IQueryResult orderByDescending(Object o) {
    return null;
  }

  default void setCacheControl(Object o) {
  }

  default void setPageSize(int i) {
  }
}
