// Stand-in for the host platform's ColumnRef: only the members this code base calls.
package gw.api.database;

public class ColumnRef {
  private final Object _column;
  private final Table<?> _table;

  public ColumnRef(Object column) {
    this(column, null);
  }

  /** A column of the rows of that table (query). */
  ColumnRef(Object column, Table<?> table) {
    _column = column;
    _table = table;
  }

  Table<?> getTable() {
    return _table;
  }

  public Object getColumn() {
    return _column;
  }

  @Override
  public String toString() {
    return com.elnovio.pl.system.bundle.BeanStore.nameOf(_column);
  }
}
