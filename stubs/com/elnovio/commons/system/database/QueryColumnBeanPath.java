// Stand-in for the host platform's QueryColumnBeanPath: only the members this code base calls.
package com.elnovio.commons.system.database;

/** A selected column: a property path or an SQL function of one, with the name it is read by. */
public class QueryColumnBeanPath {
  private final Object _column;
  private final String _alias;

  public QueryColumnBeanPath(Object column) {
    this(column, null);
  }

  /** The alias is a name, or a property whose name the column is read by. */
  public QueryColumnBeanPath(Object column, Object alias) {
    _column = column;
    _alias = alias instanceof gw.lang.reflect.IPropertyInfo ? ((gw.lang.reflect.IPropertyInfo) alias).getName() : (String) alias;
  }

  public Object getColumn() {
    return _column;
  }

  public String getAlias() {
    return _alias;
  }
}
