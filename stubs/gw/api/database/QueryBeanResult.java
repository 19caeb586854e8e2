// Stand-in for the host platform's query result: the rows of a table read from the in-memory store.
package gw.api.database;

import com.elnovio.commons.system.database.CountSQLFunction;
import com.elnovio.commons.system.database.MaxSQLFunction;
import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class QueryBeanResult<T> implements IQueryBeanResult<T>, com.elnovio.pl.system.database.impl.QueryProcessorImpl<T> {
  private Table<?> _table;
  private Comparator<Object> _order;
  private Function<Object, ?> _mapper = b -> b;
  private final List<BeanBasedQueryFilter> _filters = new ArrayList<>();

  QueryBeanResult(Table<?> table) {
    _table = table;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  <R> IQueryResult<T, R> rows(IQuerySelectColumn[] columns) {
    _mapper = b -> new QueryRow(b, columns);
    return (IQueryResult) this;
  }

  @SuppressWarnings("unchecked")
  private List<T> list() {
    List<Object> rows = _table.rows();
    if (_order != null) {
      rows.sort(_order);
    }
    List<T> result = new ArrayList<>();
    for (Object row : rows) {
      if (_filters.stream().allMatch(f -> f.applyFilter(row))) {
        result.add((T) _mapper.apply(row));
      }
    }
    return result;
  }

  private IQueryBeanResult<T> order(Object column, boolean descending, boolean first) {
    Comparator<Object> c = (a, b) -> BeanStore.compare(BeanStore.valueOf(a, column), BeanStore.valueOf(b, column));
    if (descending) {
      c = c.reversed();
    }
    _order = first || _order == null ? c : _order.thenComparing(c);
    return this;
  }

  /** The selected columns; with a COUNT or MAX among them, one row per group of the other columns. */
  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public IQueryResult<entity.KeyableBean, QueryRow> select(QueryColumnBeanPath... columns) {
    boolean aggregate = false;
    for (QueryColumnBeanPath c : columns) {
      aggregate |= c.getColumn() instanceof CountSQLFunction || c.getColumn() instanceof MaxSQLFunction;
    }
    Map<List<Object>, List<Object>> groups = new LinkedHashMap<>();
    List<Object> beans = (List<Object>) (List<?>) list();
    for (int i = 0; i < beans.size(); i++) {
      Object bean = beans.get(i);
      List<Object> key = new ArrayList<>();
      if (!aggregate) {
        key.add(i);
      }
      for (QueryColumnBeanPath c : columns) {
        if (!(c.getColumn() instanceof CountSQLFunction || c.getColumn() instanceof MaxSQLFunction)) {
          key.add(BeanStore.valueOf(bean, c.getColumn()));
        }
      }
      groups.computeIfAbsent(key, k -> new ArrayList<>()).add(bean);
    }
    List<QueryRow> rows = new ArrayList<>();
    for (List<Object> group : groups.values()) {
      Map<String, Object> values = new LinkedHashMap<>();
      for (int i = 0; i < columns.length; i++) {
        Object column = columns[i].getColumn();
        String name = columns[i].getAlias() != null ? columns[i].getAlias() : column instanceof CountSQLFunction || column instanceof MaxSQLFunction ? "column" + i : BeanStore.nameOf(column);
        Object value;
        if (column instanceof CountSQLFunction) {
          int n = 0;
          for (Object bean : group) {
            n += BeanStore.valueOf(bean, ((CountSQLFunction) column).getColumn()) != null ? 1 : 0;
          }
          value = n;
        } else if (column instanceof MaxSQLFunction) {
          Object max = null;
          for (Object bean : group) {
            Object v = BeanStore.valueOf(bean, ((MaxSQLFunction) column).getColumn());
            if (v != null && (max == null || BeanStore.compare(v, max) > 0)) {
              max = v;
            }
          }
          value = max;
        } else {
          value = BeanStore.valueOf(group.get(0), column);
        }
        values.put(name, value);
      }
      rows.add(new QueryRow(values));
    }
    return (IQueryResult) new com.elnovio.pl.system.database.impl.ListQueryProcessor<QueryRow>(rows, getIntrinsicType());
  }

  @Override
  public Iterator<T> iterator() {
    return list().iterator();
  }

  @Override
  public T getFirstResult() {
    List<T> rows = list();
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public T getAtMostOneRow() {
    List<T> rows = list();
    if (rows.size() > 1) {
      throw new MultipleMatchesException("Expected at most one row but found " + rows.size());
    }
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public int getCount() {
    // Counts by reading and filtering every row, where the platform's result issues a count query;
    // the number is the same.
    return list().size();
  }

  @Override
  public int getCountLimitedBy(int limit) {
    // Every matching row is counted before the limit clips the total, whereas the platform stops
    // counting at the limit; the returned number is the same.
    return Math.min(getCount(), limit);
  }

  @Override
  public boolean isEmpty() {
    return list().isEmpty();
  }

  @Override
  public IQueryBeanResult<T> orderBy(Object column) {
    return order(column, false, true);
  }

  @Override
  public IQueryBeanResult<T> orderByDescending(Object column) {
    return order(column, true, true);
  }

  @Override
  public IQueryBeanResult<T> thenBy(Object column) {
    return order(column, false, false);
  }

  @Override
  public IQueryBeanResult<T> thenByDescending(Object column) {
    return order(column, true, false);
  }

  @Override
  /** The filter restricts the query of this result (on a copy of it) and tests each row. */
  public void addFilter(QueryBasedQueryFilter filter) {
    if (!(_table instanceof Query.Union)) {
      Query<?> copy = _table.copy();
      com.elnovio.pl.system.database.Query<?> filtered = filter.filterQuery(copy.getRawQuery());
      _table = filtered == null ? copy : filtered.getPublicQuery();
    }
    _filters.add(filter);
  }

  @Override
  public IEntityType getIntrinsicType() {
    return _table.getEntityType();
  }

  @Override
  public Iterator<Key> keyIterator() {
    List<Key> keys = new ArrayList<>();
    for (Object row : list()) {
      keys.add(BeanStore.keyOf(row));
    }
    return keys.iterator();
  }

}
