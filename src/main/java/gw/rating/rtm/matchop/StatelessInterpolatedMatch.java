/*
 * Picks the rows that bracket a numeric or date argument and blends their factors by straight-line
 * interpolation. In-memory filtering keeps the equal rows; if there are none, it keeps the nearest
 * rows below and above together; failing that, the relaxing variant keeps the one nearest side;
 * otherwise it keeps only wildcard rows. The database query is left open so that both sides stay
 * available. During factor extraction, extractInterpolationRows splits the candidates into equal,
 * below and above, and interpolateResult takes the nearest row on each side and computes each
 * requested factor from them.
 */
package gw.rating.rtm.matchop;

import entity.KeyableBean;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.database.Query;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.query.IInterpolationState;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Matches the rows equal to the argument or, when there are none, the nearest rows below and
 * above it; the numeric factors are then interpolated linearly between those two rows. An
 * argument outside the rows' range matches nothing.
 */
public class StatelessInterpolatedMatch extends StatelessMatchOperator implements InterpolatingMatchOperator, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public StatelessInterpolatedMatch(RateTableMatchOp matchOp) {
    super(matchOp);
    initConverter();
  }

  /**
   * Whether an argument outside the rows' range takes the nearest row instead of failing.
   */
  protected boolean isRelaxToNearest() {
    return false;
  }

  /**
   * Both sides accept every row, so the generic compare lets any row through; the real selection
   * happens in the list filter below.
   */
  @Override
  protected int compareMin(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return ACCEPT_ALL_MIN;
  }

  @Override
  protected int compareMax(OrderedPersistenceAdapter bean, Comparable<Object> arg) {
    return ACCEPT_ALL_MAX;
  }

  @Override
  public List<OrderedPersistenceAdapter> filter(List<OrderedPersistenceAdapter> rows, Comparable<Object> arg, boolean isNormalized) {
    if (rows == null) {
      return null;
    }
    List<OrderedPersistenceAdapter> equal = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> below = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> above = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> wildcards = new ArrayList<OrderedPersistenceAdapter>();
    for (OrderedPersistenceAdapter row : rows) {
      Comparable<Object> value = row.get(getArgIndex());
      // A null row value is a wildcard; such rows are set aside and used only when no equal,
      // bracketing or nearest rows exist.
      if (value == null) {
        wildcards.add(row);
      } else if (arg == null) {
        continue;
      } else {
        int c = value.compareTo(arg);
        if (c == 0) {
          equal.add(row);
        } else if (c < 0) {
          // keepNearest retains only the highest values below the argument and the lowest above
          // it, keeping ties together: values 10, 20 and 30 with argument 25 leave below holding
          // the rows of 20 and above holding the rows of 30.
          keepNearest(below, row, 1);
        } else {
          keepNearest(above, row, -1);
        }
      }
    }
    // An exact hit needs no interpolation and wins over both the bracketing rows and the
    // wildcards.
    if (!equal.isEmpty()) {
      return equal;
    }
    List<OrderedPersistenceAdapter> result = new ArrayList<OrderedPersistenceAdapter>();
    // With both sides present, the two bracketing groups are returned so that the later
    // interpolation has its two points.
    if (!below.isEmpty() && !above.isEmpty()) {
      result.addAll(below);
      result.addAll(above);
    } else if (isRelaxToNearest() && (!below.isEmpty() || !above.isEmpty())) {
      result.addAll(below.isEmpty() ? above : below);
    } else {
      // Otherwise the argument lies outside the rows' range or is null, and only the wildcard rows
      // remain, which may be none.
      result.addAll(wildcards);
    }
    return result;
  }

  /**
   * Keeps in the list only the rows whose value is the nearest to the argument: the largest one
   * below it (direction 1) or the smallest one above it (direction -1).
   */
  private void keepNearest(List<OrderedPersistenceAdapter> nearest, OrderedPersistenceAdapter row, int direction) {
    if (nearest.isEmpty()) {
      nearest.add(row);
      return;
    }
    // Multiplying by direction turns "nearer" into "greater than zero" on both sides: below the
    // argument a larger value is nearer, and above it a smaller value gives a negative compare
    // that direction -1 flips to positive.
    int c = row.get(getArgIndex()).compareTo(nearest.get(0).get(getArgIndex())) * direction;
    if (c > 0) {
      nearest.clear();
      nearest.add(row);
    } else if (c == 0) {
      nearest.add(row);
    }
  }

  @Override
  public void filter(Query<KeyableBean> query, Comparable<Object> arg) {
    // Rows on both sides of the argument are needed, so the query is left unrestricted.
    if (query == null) {
      throw new NullPointerException();
    }
  }

  /**
   * Linear interpolation needs one row on each side of the argument.
   */
  @Override
  public int getNumInterpolationPointsNeeded() {
    return 2;
  }

  @Override
  public IInterpolationState extractInterpolationRows(IInterpolationState state, List<StatelessMatchOperator> matchOps,
                                                      int currentColInterpolationPoints, List<OrderedPersistenceAdapter> interpolationColumns) {
    Comparable<Object>[] inputs = state.getInputParams();
    Comparable<Object> arg = inputs == null ? null : inputs[getArgIndex()];
    List<OrderedPersistenceAdapter> equal = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> below = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> above = new ArrayList<OrderedPersistenceAdapter>();
    for (OrderedPersistenceAdapter row : interpolationColumns) {
      Comparable<Object> value = row.get(getArgIndex());
      // A null row value or a null argument counts as equal, so wildcard rows and lookups without
      // an argument land in the equal list and take the path without interpolation.
      int c = value == null || arg == null ? 0 : value.compareTo(arg);
      if (c == 0) {
        equal.add(row);
      } else if (c < 0) {
        below.add(row);
      } else {
        above.add(row);
      }
    }
    // Returns a new state holding copies of the three lists; the incoming state is left unchanged.
    return state.withRows(equal, below, above);
  }

  @Override
  public Map<String, Object> interpolateResult(IInterpolationState interpolationState, List<String> keys) {
    // The state may hold many rows on each side; only the nearest value on each side serves as an
    // interpolation point.
    List<OrderedPersistenceAdapter> lows = new ArrayList<OrderedPersistenceAdapter>();
    for (OrderedPersistenceAdapter row : interpolationState.getRowsBelow()) {
      keepNearest(lows, row, 1);
    }
    List<OrderedPersistenceAdapter> highs = new ArrayList<OrderedPersistenceAdapter>();
    for (OrderedPersistenceAdapter row : interpolationState.getRowsAbove()) {
      keepNearest(highs, row, -1);
    }
    // Both lists are non-empty here because extractFactors calls this only when the state has rows
    // both below and above.
    OrderedPersistenceAdapter low = lows.get(0);
    OrderedPersistenceAdapter high = highs.get(0);
    Comparable<Object>[] inputs = interpolationState.getInputParams();
    // Dates become their time in milliseconds, so date arguments interpolate on elapsed time; any
    // other non-numeric value becomes null and turns interpolation off.
    BigDecimal x = toNumber(inputs[getArgIndex()]);
    BigDecimal x0 = toNumber(low.get(getArgIndex()));
    BigDecimal x1 = toNumber(high.get(getArgIndex()));
    RateTableDefinition def = interpolationState.getTableDefinition();
    Map<String, Object> result = new HashMap<String, Object>();
    for (String key : keys) {
      RateTableColumn factor = findFactor(def, key);
      if (factor == null) {
        // Keys that name no factor of the definition are left out of the result map.
        continue;
      }
      Object y0 = low.getFieldValue(factor.getPhysicalColumnName());
      Object y1 = high.getFieldValue(factor.getPhysicalColumnName());
      // Interpolation needs numeric factors, numeric positions and distinct x0 and x1, because
      // equal positions would divide by zero; in every other case the low row's value is used as
      // it is.
      if (y0 instanceof Number && y1 instanceof Number && x != null && x0 != null && x1 != null && x1.compareTo(x0) != 0) {
        BigDecimal b0 = new BigDecimal(y0.toString());
        BigDecimal b1 = new BigDecimal(y1.toString());
        // Worked case: x = 25, x0 = 20, x1 = 30, y0 = 1.0 and y1 = 2.0 give fraction 0.5 and y =
        // 1.5. The division uses 16-digit DECIMAL64 precision.
        BigDecimal fraction = x.subtract(x0).divide(x1.subtract(x0), MathContext.DECIMAL64);
        BigDecimal y = b0.add(b1.subtract(b0).multiply(fraction));
        Integer scale = factor.getColumnScale();
        // A column scale rounds the blended value half-up, so 1.2345 at scale 2 becomes 1.23;
        // without a scale the full-precision result is kept.
        result.put(key, scale == null ? y : y.setScale(scale, RoundingMode.HALF_UP));
      } else {
        result.put(key, y0);
      }
    }
    return result;
  }

  private static RateTableColumn findFactor(RateTableDefinition def, String key) {
    // A null definition or a null factor list yields null, and the caller then skips that key.
    RateTableColumn[] factors = def == null ? null : def.getFactors();
    if (factors != null) {
      for (RateTableColumn factor : factors) {
        if (key != null && key.equals(factor.getColumnName())) {
          return factor;
        }
      }
    }
    return null;
  }

  private static BigDecimal toNumber(Object value) {
    if (value instanceof BigDecimal) {
      return (BigDecimal) value;
    } else if (value instanceof Number) {
      return new BigDecimal(value.toString());
    } else if (value instanceof Date) {
      return BigDecimal.valueOf(((Date) value).getTime());
    }
    return null;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
