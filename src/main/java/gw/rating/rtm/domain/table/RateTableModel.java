/*
 * Wraps a RateTable and, when constructed, turns each of its factor beans into a RateTableRow over
 * a BeanAdapter, so rows read and write the beans directly. The row list is handed out as it is
 * and can be changed by callers. areTableRowsEqual checks that list against a fresh read of the
 * factors by column values. incrementTableVersion detaches a reference table. accept walks a
 * visitor over the table, each row and its cells, and then calls visitAfter.
 */
package gw.rating.rtm.domain.table;

import entity.KeyableBean;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.RateTableEnhancement;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.domain.RateBookVisitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The rows of a rate table as the rate table pages, the exports and the validations see them. The
 * rows are read from the factor rows of the table that owns them.
 */
public class RateTableModel implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final RateTable _table;
  private final List<RateTableRow> _rows = new ArrayList<RateTableRow>();

  public RateTableModel(RateTable table) {
    _table = table;
    // The rows are built only here, so factors added to the table later are not seen unless a new
    // model is made.
    for (KeyableBean bean : RateTableEnhancement.getFactors(table)) {
      _rows.add(new RateTableRow(getDefinition(), new BeanAdapter(bean)));
    }
  }

  public RateTable getRateTable() {
    return _table;
  }

  public RateTableDefinition getDefinition() {
    return _table == null ? null : _table.getDefinition();
  }

  public List<RateTableRow> getRows() {
    return _rows;
  }

  public boolean isReference() {
    return RateTableEnhancement.isReference(_table);
  }

  /**
   * Whether the rows hold the same values as the table's rows in the database, in any order.
   */
  public boolean areTableRowsEqual() {
    List<Map<String, Object>> stored = new ArrayList<Map<String, Object>>();
    for (KeyableBean bean : RateTableEnhancement.getFactors(_table)) {
      stored.add(values(new BeanAdapter(bean)));
    }
    // Different counts mean rows were added or removed, so the costlier matching is skipped.
    if (stored.size() != _rows.size()) {
      return false;
    }
    for (RateTableRow row : _rows) {
      // Each row removes one equal stored map, so duplicates must match in number. For example,
      // two identical rows against one stored row plus one other stored row leave the second
      // identical row unmatched, and the result is false.
      if (!stored.remove(values(row.getAdapter()))) {
        return false;
      }
    }
    return stored.isEmpty();
  }

  /**
   * Maps each parameter and factor column's physical name to the adapter's value. Two rows
   * therefore compare equal when every defined column holds an equal value, whatever their other
   * fields hold.
   */
  private Map<String, Object> values(PersistenceAdapter adapter) {
    Map<String, Object> values = new HashMap<String, Object>();
    RateTableDefinition def = getDefinition();
    List<RateTableColumn> columns = new ArrayList<RateTableColumn>();
    RateTableColumn[] params = def == null ? null : RateTableDefinitionEnhancement.getSortedParameters(def);
    if (params != null) {
      columns.addAll(Arrays.asList(params));
    }
    if (def != null && def.getFactors() != null) {
      columns.addAll(Arrays.asList(def.getFactors()));
    }
    for (RateTableColumn column : columns) {
      values.put(column.getPhysicalColumnName(), adapter.getFieldValue(column.getPhysicalColumnName()));
    }
    return values;
  }

  /**
   * A reference table whose rows were changed becomes a table of its own: it gets its own copy of
   * the rows it shared.
   */
  public void incrementTableVersion() {
    if (isReference()) {
      RateTableEnhancement.makeOwned(_table);
    }
  }

  public void accept(RateBookVisitor visitor) {
    visitor.visit(this);
    for (RateTableRow row : _rows) {
      row.accept(visitor);
    }
    // visitAfter follows all rows and cells, so a visitor can finish its per-table work there.
    visitor.visitAfter(this);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Reads and writes a factor row bean's fields.
   */
  public static class BeanAdapter implements PersistenceAdapter {
    final KeyableBean _bean;

    BeanAdapter(KeyableBean bean) {
      _bean = bean;
    }

    public KeyableBean getBean() {
      return _bean;
    }

    public Object getFieldValue(String fName) {
      return _bean.getFieldValue(fName);
    }

    public void setFieldValue(String fName, Object value) {
      _bean.setFieldValue(fName, value);
    }

    public void remove() {
      _bean.remove();
    }

    /**
     * The copy wraps the same bean, not a copy of it, so edits through either adapter reach the
     * same bean.
     */
    public PersistenceAdapter copy() {
      return new BeanAdapter(_bean);
    }

    public Comparable<Object> getParam(String paramName) {
      return (Comparable<Object>) getFieldValue(paramName);
    }

    @Override
    public boolean equals(Object o) {
      // Equality is decided by the wrapped bean, so a copy equals its original.
      return o instanceof BeanAdapter && Objects.equals(((BeanAdapter) o)._bean, _bean);
    }

    @Override
    public int hashCode() {
      return Objects.hashCode(_bean);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
