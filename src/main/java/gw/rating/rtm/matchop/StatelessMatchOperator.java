package gw.rating.rtm.matchop;

import entity.KeyableBean;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.database.Query;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import typekey.RateTableDataType;

/**
 * Base of the match operators that select rate table rows for a lookup. An operator holds no
 * per-query state: it is built once for a match op of a definition and then tests rows against
 * the argument given for its position (getArgIndex) among the definition's sorted match ops.
 *
 * compareMin and compareMax test the two sides of a row: 0 is a match, a negative value means the
 * row lies below the argument and a positive one that it lies above. A side that accepts every
 * row answers ACCEPT_ALL_MIN or ACCEPT_ALL_MAX. A null row value is a wildcard and matches every
 * argument.
 */
public abstract class StatelessMatchOperator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public static final int ACCEPT_ALL_MIN = 0;
  public static final int ACCEPT_ALL_MAX = 0;

  private final RateTableMatchOp _matchOp;
  private final int _argIndex;
  private ParamConverter _converter;

  protected StatelessMatchOperator(RateTableMatchOp matchOp) {
    _matchOp = matchOp;
    _argIndex = findArgIndex(matchOp);
  }

  private static int findArgIndex(RateTableMatchOp matchOp) {
    RateTableDefinition def = matchOp == null ? null : matchOp.getDefinition();
    List sortedOps = def == null ? null : def.getSortedMatchOps();
    return sortedOps == null ? 0 : Math.max(0, sortedOps.indexOf(matchOp));
  }

  public RateTableMatchOp getRateTableMatchOp() {
    return _matchOp;
  }

  /**
   * Position of this operator's value in a row, and of its argument in the input parameters.
   */
  public int getArgIndex() {
    return _argIndex;
  }

  public List<RateTableColumn> getSortedParams() {
    List params = _matchOp == null ? null : _matchOp.sortedParams();
    List<RateTableColumn> result = new ArrayList<RateTableColumn>();
    if (params != null) {
      for (Object p : params) {
        result.add((RateTableColumn) p);
      }
    }
    return result;
  }

  /**
   * The data type of the operator's first parameter column.
   */
  public RateTableDataType getColumnType() {
    List<RateTableColumn> params = getSortedParams();
    return params.isEmpty() ? null : params.get(0).getColumnType();
  }

  /**
   * The factor-row property of the operator's first parameter column, for database queries.
   */
  public PropertyReference getColumnName() {
    return getColumnName(0);
  }

  protected PropertyReference getColumnName(int paramIndex) {
    List<RateTableColumn> params = getSortedParams();
    RateTableDefinition def = _matchOp == null ? null : _matchOp.getDefinition();
    IType rowType = TypeSystem.getByFullName("entity." + (def == null ? null : def.getEntityName()), "_default_");
    return new PropertyReference(rowType, params.get(paramIndex).getPhysicalColumnName());
  }

  /**
   * Sets up the converter for this operator's column type. Subclasses call it once they are
   * constructed, since the converter asks the operator for its rounding.
   */
  public void initConverter() {
    _converter = ParamConverter.makeConverter(this);
  }

  /**
   * Converts a lookup argument to the value type of the operator's column; null when it cannot
   * match any row.
   */
  public Comparable<Object> convertParam(Comparable<Object> arg) {
    if (arg == null) {
      return null;
    }
    if (_converter == null) {
      initConverter();
    }
    return _converter.convertParam(arg, 0);
  }

  protected RoundingMode getRounding(int paramIndex) {
    return RoundingMode.HALF_UP;
  }

  protected abstract int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg);

  protected abstract int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg);

  protected int compareMid(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    int c = compareMin(bean, arg);
    return c != 0 ? c : compareMax(bean, arg);
  }

  /**
   * 0 when the row matches the argument.
   */
  public int compare(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    if (bean.get(getArgIndex()) == null) {
      return 0;
    }
    if (arg == null) {
      return -1;
    }
    int c = compareMin(bean, arg);
    return c != 0 ? c : compareMax(bean, arg);
  }

  /**
   * How close a matching row lies to the argument; among matching rows the highest score wins.
   */
  public Comparable<Object> getScore(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return bean.get(getArgIndex());
  }

  /**
   * Keeps the rows that match the argument, in their order.
   */
  public List<OrderedPersistenceAdapter> filter(List<OrderedPersistenceAdapter> rows, Comparable<Object> arg, boolean isNormalized) {
    if (rows == null) {
      return null;
    }
    List<OrderedPersistenceAdapter> result = new ArrayList<OrderedPersistenceAdapter>();
    for (OrderedPersistenceAdapter row : rows) {
      if (compare(row, arg) == 0) {
        result.add(row);
      }
    }
    return result;
  }

  /**
   * Restricts a factor-row query to the rows that can match the argument.
   */
  public abstract void filter(Query<KeyableBean> query, Comparable<Object> arg);

  /**
   * True when the best row depends on the order of the row values (the open-ended comparisons).
   */
  public boolean isOrderDependent() {
    return false;
  }

  public boolean needsSubrangeMerge(boolean isNormalized) {
    return false;
  }

  /**
   * The merger that narrows the rows this operator kept to the closest ones, or null when this
   * operator keeps only rows equal to the argument anyway.
   */
  public SubrangeMerger getSubrangeMerger(List<StatelessMatchOperator> matchOps, int[] sortingOrder, boolean isNormalized) {
    return needsSubrangeMerge(isNormalized) ? new SubrangeMerger(this, matchOps, sortingOrder) : null;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
