// Stand-in for the host platform's InsertSelectBuilder: only the members this code base calls.
// In memory: execute() stores one new bean of the target type for each row of the source query.
package com.elnovio.pl.system.database.query;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.KeyableBean;
import gw.api.database.IInsertSelectBuilder;
import gw.api.database.IQueryBuilder;
import gw.api.database.Query;
import gw.entity.IEntityType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InsertSelectBuilder implements IInsertSelectBuilder {
  private final IEntityType _targetType;
  private final Query<Object> _sourceQuery;
  private final Map<String, Object> _columns = new LinkedHashMap<>();

  public InsertSelectBuilder(IEntityType iEntityType1, IEntityType iEntityType2) {
    _targetType = iEntityType1;
    _sourceQuery = Query.make(iEntityType2);
  }

  /**
   * Inserts a bean for each source row: each mapped column takes its value (a constant, a column
   * of the source row, or a count over the row's joined rows). New work items are available.
   */
  @Override
  public int execute() {
    List<Object> rows = _sourceQuery.rowsOfSelect();
    if (rows.isEmpty()) {
      return 0;
    }
    EntityBundleImpl bundle = new EntityBundleImpl();
    for (Object row : rows) {
      KeyableBean bean = bundle.newBeanInstance(_targetType);
      Class<?> cls = TypeSystem.classOf(_targetType);
      if (cls != null && cls.getSimpleName().endsWith("WorkItem")) {
        bean.setFieldValue("Status", typekey.WorkItemStatusType.TC_AVAILABLE);
      }
      for (Map.Entry<String, Object> column : _columns.entrySet()) {
        Object value = _sourceQuery.valueOfSelect(row, column.getValue());
        if ("ID".equals(column.getKey())) {
          // The row takes the given ID, as a key of its own type.
          EntityBundleImpl.setValue(bean, "ID", Key.class, new Key(_targetType, ((Number) (value instanceof Key ? ((Key) value).getValue() : value)).longValue()));
        } else {
          bean.setFieldValue(column.getKey(), value instanceof Key ? ((Key) value).getValue() : value);
        }
      }
    }
    bundle.commit();
    return rows.size();
  }

  @Override
  public IQueryBuilder getSourceQuery() {
    return _sourceQuery;
  }

  @Override
  public void mapColumn(Object o1, Object o2) {
    _columns.put(BeanStore.nameOf(o1), o2);
  }

  @Override
  public void withLogSQL(boolean b) {
  }
}
