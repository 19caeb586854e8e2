// Stand-in for the host platform's UpdateBuilder: only the members this code base calls.
// In memory: execute() sets the columns of the stored beans that its query selects.
package com.elnovio.pl.system.database.query;

import com.elnovio.pl.system.bundle.BeanStore;
import entity.KeyableBean;
import gw.api.database.ISimpleQueryBuilder;
import gw.api.database.Query;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class UpdateBuilder {
  private final Query<Object> _query;
  private final Map<String, Function<Object, Object>> _columns = new LinkedHashMap<>();

  public UpdateBuilder(IEntityType iEntityType) {
    _query = Query.make(iEntityType);
  }

  /** Sets the columns on each selected bean; no bundle callbacks run, as for a direct update. */
  public void execute() {
    for (Object bean : _query.rowsOfSelect()) {
      for (Map.Entry<String, Function<Object, Object>> column : _columns.entrySet()) {
        ((KeyableBean) bean).setFieldValue(column.getKey(), column.getValue().apply(bean));
      }
    }
  }

  public ISimpleQueryBuilder getQuery() {
    return _query;
  }

  public void set(IEntityPropertyInfo iEntityPropertyInfo, Object o) {
    _columns.put(BeanStore.nameOf(iEntityPropertyInfo), bean -> _query.valueOfSelect(bean, o));
  }

  /** Sets the column to a scalar of the subquery: its count, or the value of its first row. */
  public void set(Object o1, Query query, Object o2) {
    _columns.put(BeanStore.nameOf(o1), bean -> {
      java.util.List<Object> rows = query.rowsOfSelect();
      if (o2 instanceof gw.api.database.DBFunction) {
        int count = 0;
        for (Object row : rows) {
          count += (Integer) query.valueOfSelect(row, o2);
        }
        return count;
      }
      return rows.isEmpty() ? null : query.valueOfSelect(rows.get(0), o2);
    });
  }
}
