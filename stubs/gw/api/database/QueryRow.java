// Stand-in for the host platform's QueryRow: only the members this code base calls.
package gw.api.database;

import com.elnovio.pl.system.bundle.BeanStore;
import gw.pl.persistence.core.Key;
import java.util.LinkedHashMap;
import java.util.Map;

public class QueryRow {
  private final Map<String, Object> _values = new LinkedHashMap<>();

  QueryRow(Object bean, IQuerySelectColumn[] columns) {
    for (IQuerySelectColumn column : columns) {
      _values.put(column.getAlias(), columnValue(BeanStore.valueOf(bean, column.getPath())));
    }
  }

  /** A row of named values, in the order selected. */
  public QueryRow(Map<String, Object> values) {
    for (Map.Entry<String, Object> e : values.entrySet()) {
      _values.put(e.getKey(), columnValue(e.getValue()));
    }
  }

  /** A link column holds the key of the bean it points at, as its database column does. */
  private static Object columnValue(Object value) {
    if (value == null || value instanceof Key || value instanceof String || value instanceof Number
        || value instanceof Boolean || value instanceof java.util.Date) {
      return value;
    }
    Key key = BeanStore.keyOf(value);
    return key != null ? key : value;
  }

  @SuppressWarnings("unchecked")
  public <V> V getColumn(Object column) {
    String name = column instanceof IQuerySelectColumn ? ((IQuerySelectColumn) column).getAlias()
        : column instanceof Integer ? _values.keySet().toArray(new String[0])[(Integer) column]
        : BeanStore.nameOf(column);
    return (V) _values.get(name);
  }
}
