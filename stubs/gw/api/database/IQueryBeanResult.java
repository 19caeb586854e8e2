// Stand-in for the host platform's IQueryBeanResult: only the members this code base calls.
package gw.api.database;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface IQueryBeanResult<T> extends IQueryResult<T, T> {
  IQueryBeanResult<T> orderBy(Object column);

  IQueryBeanResult<T> orderByDescending(Object column);

  IQueryBeanResult<T> thenBy(Object column);

  IQueryBeanResult<T> thenByDescending(Object column);

  /**
   * The default drops the filter, where the platform's result applies it; QueryBeanResult
   * overrides this.
   */
  default void addFilter(QueryBasedQueryFilter queryBasedQueryFilter) {
  }

  IEntityType getIntrinsicType();

  default Iterator<Key> keyIterator() {
    List<Key> keys = new ArrayList<>();
    for (T bean : this) {
      keys.add(BeanStore.keyOf(bean));
    }
    return keys.iterator();
  }

  default void setCacheControl(Object o) {
  }
}
