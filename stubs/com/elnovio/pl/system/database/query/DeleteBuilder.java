// Stand-in for the host platform's DeleteBuilder: deletes from the in-memory store every bean its query selects.
package com.elnovio.pl.system.database.query;

import com.elnovio.pl.system.bundle.BeanStore;
import gw.api.database.Query;
import gw.lang.reflect.IType;
import java.util.ArrayList;
import java.util.List;

public class DeleteBuilder {
  private final Query<Object> _query;

  /** Deletes the rows of an entity type (narrowed through getQuery), or the rows a query selects. */
  public DeleteBuilder(Object typeOrQuery) {
    _query = typeOrQuery instanceof Query ? (Query<Object>) typeOrQuery : Query.make((IType) typeOrQuery);
  }

  public Query<Object> getQuery() {
    return _query;
  }

  /** Removes the selected beans from the store and returns how many there were. */
  public int execute() {
    List<Object> beans = new ArrayList<Object>();
    for (Object bean : _query.select()) {
      beans.add(bean);
    }
    for (Object bean : beans) {
      BeanStore.remove(BeanStore.keyOf(bean));
    }
    return beans.size();
  }
}
