// Stand-in for the host platform's IQueryResult: only the members this code base calls.
package gw.api.database;

import gw.entity.IEntityPropertyInfo;
import java.util.Iterator;

public interface IQueryResult<T, U> extends Iterable {
  default Object getFirstResult() {
    return null;
  }

  default Iterator<Object> iterator() {
    return null;
  }

  default void thenBy(IEntityPropertyInfo iEntityPropertyInfo) {
  }

  default void thenByDescending(IEntityPropertyInfo iEntityPropertyInfo) {
  }
}
