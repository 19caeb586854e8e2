// Stand-in for the host platform's Restriction: only the members this code base calls.
package com.elnovio.pl.system.database;

import gw.api.database.DBDateRange;
import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.InOperation;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.entity.IEntityPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public class Restriction {
  private final Table<?> _table;

  public Restriction(Table<?> table) {
    _table = table;
  }

  public void compare(Object column, Object relop, Object value, boolean b) {
    _table.compare(column, toRelop(relop), value);
  }

  private static Relop toRelop(Object relop) {
    if (relop instanceof Relop) {
      return (Relop) relop;
    }
    return Relop.valueOf(String.valueOf(relop));
  }

  public void compareEquals(Object column, Object value, boolean b) {
    _table.compare(column, Relop.Equals, value);
  }

  public void compareEqualsIgnoreCase(Object column, String value, boolean b) {
    GWISimpleQueryBuilderCoreEnhancement.compareIgnoreCase(_table, column, Relop.Equals, value);
  }

  public void compareStartsWith(Object column, String value, boolean ignoreCase, boolean b) {
    _table.startsWith(column, value, ignoreCase);
  }

  public void compareRange(Object column, DBDateRange range, boolean b) {
    _table.compare(column, range);
  }

  public void compareValueListWithInClause(IEntityPropertyInfo column, Object[] values) {
    _table.compareIn(column, values);
  }

  public void compareValueListWithInClause(IEntityPropertyInfo column, Collection<?> values) {
    _table.compareIn(column, values);
  }

  /** A nested group whose restrictions must all hold. */
  public Restriction createAndRestriction() {
    Table<?>[] group = new Table<?>[1];
    _table.and(r -> group[0] = (Table<?>) r);
    return new Restriction(group[0]);
  }

  /** The OR group of each table, made by the first createOrRestriction on it. */
  private static final Map<Table<?>, Table<?>> OR_GROUPS = new WeakHashMap<>();

  /**
   * One more alternative of this table's OR group, whose restrictions must all hold: at least one
   * alternative made on the table must hold, as well as the table's other restrictions.
   */
  public Restriction createOrRestriction() {
    synchronized (OR_GROUPS) {
      if (!OR_GROUPS.containsKey(_table)) {
        Table<?>[] group = new Table<?>[1];
        _table.or(r -> group[0] = (Table<?>) r);
        OR_GROUPS.put(_table, group[0]);
      }
      return new Restriction(OR_GROUPS.get(_table)).createAndRestriction();
    }
  }

  /** The column is one of the IDs the query selects. */
  public void joinQueryAsSubselect(Object column, Query<?> query) {
    _table.subselect(column, InOperation.CompareIn, query.getPublicQuery(), "ID");
  }

  /** The column is one of the values of the link that the query selects. */
  public void joinQueryAsSubselect(IPropertyInfo column, Object link, Object query) {
    gw.api.database.IQueryBuilder<?> sub = query instanceof Query ? ((Query<?>) query).getPublicQuery() : (gw.api.database.IQueryBuilder<?>) query;
    _table.subselect(column, InOperation.CompareIn, sub, link);
  }

  /** The entities whose link points at this restriction's rows. */
  public TableObject reverseJoinThroughSubquery(Object link) {
    return reverseJoinThroughSubquery("ID", link);
  }

  /** The entities whose link has a value of this restriction's column. */
  public TableObject reverseJoinThroughSubquery(Object column, Object link) {
    return new com.elnovio.pl.system.database.impl.TableObjectImpl(_table.subselect(column, InOperation.CompareIn, link));
  }

  /** Keeps the rows that no entity's link points at, where that entity meets the returned table's restrictions. */
  public TableObject antiReverseJoinThroughSubquery(Object link) {
    return new com.elnovio.pl.system.database.impl.TableObjectImpl(_table.subselect("ID", InOperation.CompareNotIn, link));
  }
}
