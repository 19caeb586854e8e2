package gw.rating.rtm.domain.table;

import entity.RateTableColumn;
import entity.RateTableMatchOp;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.domain.RateBookVisitor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import typekey.RateTableDataType;

/**
 * One cell of a rate table row: the value of one parameter or factor column, read from and written
 * to the row's persistence adapter under the column's physical name.
 */
public class RateTableCell<T> implements Comparable<RateTableCell>, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * Precision and scale of a factor column whose definition gives none.
   */
  public static final int FACTOR_PRECISION = 18;
  public static final int FACTOR_SCALE = 4;

  protected final RateTableColumn _column;
  protected final PersistenceAdapter _persistenceAdapter;

  public RateTableCell(RateTableColumn column, PersistenceAdapter persistenceAdapter) {
    _column = column;
    _persistenceAdapter = persistenceAdapter;
  }

  public RateTableColumn getColumnDefinition() {
    return _column;
  }

  public PersistenceAdapter getAdapter() {
    return _persistenceAdapter;
  }

  /**
   * The match op of a parameter column; null for a factor column.
   */
  public RateTableMatchOp getMatchOp() {
    return _column == null ? null : _column.getMatchOp();
  }

  protected String getFieldName() {
    return _column == null ? null : _column.getPhysicalColumnName();
  }

  public T getValue() {
    return (T) _persistenceAdapter.getFieldValue(getFieldName());
  }

  public void setValue(T value) {
    _persistenceAdapter.setFieldValue(getFieldName(), value);
  }

  public boolean isEmpty() {
    Object value = getValue();
    return value == null || (value instanceof String && ((String) value).isEmpty());
  }

  /**
   * The codes the cell holds: its value as text, or none when empty.
   */
  public Set getValueSet() {
    if (isEmpty()) {
      return new HashSet<String>();
    }
    return new HashSet<String>(Collections.singleton(getValue().toString()));
  }

  /**
   * Orders cells by value; an empty cell comes first.
   */
  @Override
  public int compareTo(RateTableCell other) {
    Object mine = getValue();
    Object theirs = other == null ? null : other.getValue();
    if (mine == theirs) {
      return 0;
    } else if (mine == null) {
      return -1;
    } else if (theirs == null) {
      return 1;
    }
    return ((Comparable) mine).compareTo(theirs);
  }

  /**
   * Hands the cell to the visitor's method for the column's data type; an empty cell goes to
   * visitEmpty, when the visitor visits empty cells.
   */
  public void accept(RateBookVisitor visitor) {
    RateTableCell<Comparable<Object>> cell = (RateTableCell<Comparable<Object>>) (RateTableCell) this;
    if (isEmpty()) {
      if (visitor.visitingEmptyCells()) {
        visitor.visitEmpty(cell);
      }
      return;
    }
    RateTableDataType type = _column == null ? null : _column.getColumnType();
    if (RateTableDataType.TC_BOOLEAN.equals(type)) {
      visitor.visitBoolean(cell);
    } else if (RateTableDataType.TC_DATE.equals(type)) {
      visitor.visitDate(cell);
    } else if (RateTableDataType.TC_DECIMAL.equals(type)) {
      visitor.visitDecimal(cell);
    } else if (RateTableDataType.TC_INTEGER.equals(type)) {
      visitor.visitInteger(cell);
    } else {
      visitor.visitString(cell);
    }
  }

  @Override
  public String toString() {
    Object value = getValue();
    return value == null ? "" : value.toString();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
