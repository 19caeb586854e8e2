/*
 * Runs a factor lookup against one rate table, using its definition's match operators in sorted
 * order. A caller resets the active-op count with resetNumActiveOpsAndCheckInputParams, drops
 * trailing null arguments with preRelax, and after each empty result calls relaxQuery until
 * isIsFullyRelaxed holds. The active count and the last input array are mutable state kept between
 * those calls. The query methods convert arguments through each operator and pass them to
 * queryMultipleFactors, and extractFactors turns the remaining rows into a factor map.
 */
package gw.rating.rtm.query;

import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.rating.RateQueryResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Function1;
import gw.lang.function.IFunction1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.RateTableMatchOpEnhancement;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.matchop.InterpolatingMatchOperator;
import gw.rating.rtm.matchop.StatelessMatchOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared part of the factor lookups. A lookup starts with every match op active and, while no row
 * matches, relaxes the last active op (the rows that leave it empty are the fallback rows), until
 * no op is left. The subclasses find the candidate rows; this class converts the arguments, picks
 * the best-scoring row (or interpolates) and reads its factors.
 */
public abstract class AbstractStatelessQuery implements RatingQuery, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final RateTable _table;
  /**
   * Built once in the constructor; its positions are the same ones used for row values and input
   * parameters.
   */
  private final List<StatelessMatchOperator> _matchOps;
  /**
   * Number of leading match ops that take part in the lookup; it falls as the lookup relaxes and
   * reaches -1 once every op has been dropped.
   */
  private int _numActiveOps;
  /**
   * Arguments from the last preRelax call, kept so that relaxQuery can trim trailing nulls again.
   */
  private Comparable<Object>[] _inputParams;

  protected AbstractStatelessQuery(RateTable table) {
    _table = table;
    _matchOps = getMatchOperators(table == null ? null : table.getDefinition());
  }

  /**
   * The stateless operators of a definition's match ops, in sorted match-op order.
   */
  public static List<StatelessMatchOperator> getMatchOperators(RateTableDefinition def) {
    List<StatelessMatchOperator> ops = new ArrayList<StatelessMatchOperator>();
    List sortedOps = def == null ? null : def.getSortedMatchOps();
    if (sortedOps != null) {
      for (Object op : sortedOps) {
        // Each sorted match op becomes its stateless operator, so index i here lines up with
        // argument index i.
        ops.add(RateTableMatchOpEnhancement.newStatelessInstance((RateTableMatchOp) op));
      }
    }
    return ops;
  }

  protected RateTable getTable() {
    return _table;
  }

  @Override
  public List<StatelessMatchOperator> getMatchOps() {
    return _matchOps;
  }

  public int getNumActiveOps() {
    return _numActiveOps;
  }

  public boolean isIsFullyRelaxed() {
    // Calling relaxQuery from zero active ops reaches -1; zero itself still counts as a lookup
    // with no active op.
    return _numActiveOps < 0;
  }

  /**
   * Whether the rows handed to interpolation are in match-op order.
   */
  protected abstract boolean isInterpolationIsOrdered();

  public void resetNumActiveOpsAndCheckInputParams(RateTable table, Comparable<Object>[] inputParams) {
    int numParams = inputParams == null ? 0 : inputParams.length;
    // The argument count must equal the op count exactly; a null array counts as zero arguments.
    if (numParams != _matchOps.size()) {
      RateTableDefinition def = table == null ? null : table.getDefinition();
      throw new IllegalArgumentException("Rate table " + (def == null ? null : def.getTableCode()) + " takes "
          + _matchOps.size() + " parameters, but " + numParams + " were given");
    }
    // Every op starts active, and preRelax then trims the trailing empty arguments.
    _numActiveOps = _matchOps.size();
  }

  /**
   * Trailing parameters without a value cannot match a row, so the lookup starts without them.
   */
  public void preRelax(Comparable<Object>[] inputParams) {
    _inputParams = inputParams;
    // Only trailing nulls are dropped: arguments (A, null, C) keep all three ops active, while (A,
    // B, null) leaves two; a null array drops every op.
    while (_numActiveOps > 0 && (inputParams == null || inputParams[_numActiveOps - 1] == null)) {
      _numActiveOps--;
    }
  }

  public void relaxQuery() {
    // After the decrement the count may be -1, and preRelax runs only for 0 or more; from a
    // positive count it may drop further trailing nulls, so (A, null, C) relaxed once leaves one
    // active op.
    _numActiveOps--;
    if (_numActiveOps >= 0) {
      preRelax(_inputParams);
    }
  }

  /**
   * Converts each argument to the value type of its operator's column.
   */
  protected Comparable<Object>[] convertParams(Comparable[] params) {
    Comparable<Object>[] converted = (Comparable<Object>[]) new Comparable[params == null ? 0 : params.length];
    for (int i = 0; i < converted.length; i++) {
      // Arguments beyond the op count pass through unconverted; convertParam gives null for an
      // argument that cannot match.
      converted[i] = i < _matchOps.size() ? _matchOps.get(i).convertParam((Comparable<Object>) params[i]) : (Comparable<Object>) params[i];
    }
    return converted;
  }

  @Override
  public Map<String, Object> convertAndQueryMultipleFactors(RateTable table, Comparable<Object>[] factors) {
    return queryMultipleFactors(table, convertParams(factors), null);
  }

  @Override
  public RateQueryResult convertParamsAndQuery(LazyTypeResolver rootType, RateTable table, Comparable[] paramValues, String factorKey) {
    return query(rootType, table, convertParams(paramValues), factorKey);
  }

  @Override
  public RateQueryResult query(LazyTypeResolver rootType, RateTable table, Comparable[] inputCriteria, String factorKey) {
    // Unlike convertParamsAndQuery, this overload uses the arguments as given, without conversion;
    // a null factor map yields a result holding null.
    Map<String, Object> factors = queryMultipleFactors(table, (Comparable<Object>[]) inputCriteria, Collections.singletonList(factorKey));
    return new RateQueryResult<Object>(factors == null ? null : factors.get(factorKey));
  }

  /**
   * Looks up the definition's first factor.
   */
  @Override
  public RateQueryResult query(LazyTypeResolver queryType, RateTable table, Comparable[] factors) {
    RateTableDefinition def = table == null ? null : table.getDefinition();
    RateTableColumn[] columns = def == null ? null : def.getFactors();
    // A definition without factors has no column to default to, so the lookup fails before any
    // rows are read.
    if (columns == null || columns.length == 0) {
      throw new IllegalStateException("Rate table " + (def == null ? null : def.getTableCode()) + " has no factor");
    }
    return query(queryType, table, factors, columns[0].getColumnName());
  }

  @Override
  public RateQueryResult query(LazyTypeResolver rootType, RateTable table, List paramValues, String factorKey) {
    // List arguments are copied into an array in list order, and a null list becomes zero
    // arguments.
    return query(rootType, table, paramValues == null ? new Comparable[0] : (Comparable[]) paramValues.toArray(new Comparable[paramValues.size()]), factorKey);
  }

  /**
   * The values are looked up by the name of each match op's first parameter column.
   */
  @Override
  public RateQueryResult query(LazyTypeResolver rootType, RateTable table, Map paramValues, String factorKey) {
    Comparable[] params = new Comparable[_matchOps.size()];
    for (int i = 0; i < params.length; i++) {
      List<RateTableColumn> columns = _matchOps.get(i).getSortedParams();
      // A missing name, a null map or an op without parameter columns leaves that argument null.
      params[i] = columns.isEmpty() || paramValues == null ? null : (Comparable) paramValues.get(columns.get(0).getColumnName());
    }
    return query(rootType, table, params, factorKey);
  }

  /**
   * Reads the factors from the rows left by the active match ops: the values equal to an
   * interpolating op's argument, or values interpolated between its nearest rows, or else the
   * best-scoring row. Null when no row is left.
   */
  public Map<String, Object> extractFactors(RateTableDefinition def, List<OrderedPersistenceAdapter> rows, List<String> factorCodes, Comparable<Object>[] inputParams) {
    if (rows == null || rows.isEmpty()) {
      return null;
    }
    List<String> codes = factorCodes;
    // Null factor codes mean every factor of the definition, in definition order.
    if (codes == null) {
      codes = new ArrayList<String>();
      RateTableColumn[] factors = def == null ? null : def.getFactors();
      if (factors != null) {
        for (RateTableColumn factor : factors) {
          codes.add(factor.getColumnName());
        }
      }
    }
    List<OrderedPersistenceAdapter> candidates = rows;
    // Only the first interpolating op among the active ones is examined; the break ends the loop
    // after it, whatever the outcome.
    for (int i = 0; i < _numActiveOps; i++) {
      StatelessMatchOperator op = _matchOps.get(i);
      if (op instanceof InterpolatingMatchOperator) {
        InterpolatingMatchOperator iop = (InterpolatingMatchOperator) op;
        IInterpolationState state = new InterpolationState(isInterpolationIsOrdered(), def, iop, i, inputParams);
        state = iop.extractInterpolationRows(state, _matchOps, iop.getNumInterpolationPointsNeeded(), candidates);
        // Equal rows replace the candidates and go on to best-row selection; with rows on both
        // sides the factors are interpolated at once; with only one side the candidates are left
        // unchanged.
        if (state.isHasRowsEqual()) {
          candidates = state.getRowsEqual();
        } else if (state.isHasRowsBelow() && state.isHasRowsAbove()) {
          return iop.interpolateResult(state, codes);
        }
        break;
      }
    }
    // Ties can leave several best rows; the first of them in the candidates' order supplies the
    // factors.
    OrderedPersistenceAdapter row = bestRows(candidates, inputParams).get(0);
    Map<String, Object> result = new HashMap<String, Object>();
    for (String code : codes) {
      RateTableColumn factor = findFactor(def, code);
      if (factor != null) {
        // Codes that name no factor are left out of the map.
        result.put(code, row.getFieldValue(factor.getPhysicalColumnName()));
      }
    }
    return result;
  }

  private static RateTableColumn findFactor(RateTableDefinition def, String code) {
    RateTableColumn[] factors = def == null ? null : def.getFactors();
    if (factors != null) {
      for (RateTableColumn factor : factors) {
        if (code != null && code.equals(factor.getColumnName())) {
          return factor;
        }
      }
    }
    return null;
  }

  /**
   * The rows with the highest scores, compared op by op over the active ops.
   */
  private List<OrderedPersistenceAdapter> bestRows(List<OrderedPersistenceAdapter> rows, Comparable<Object>[] inputParams) {
    List<OrderedPersistenceAdapter> best = new ArrayList<OrderedPersistenceAdapter>();
    for (OrderedPersistenceAdapter row : rows) {
      // The first row starts the best list; each later row replaces the list when it scores higher
      // and joins it on a tie.
      int c = best.isEmpty() ? 1 : compareRows(row, best.get(0), inputParams);
      if (c > 0) {
        best.clear();
        best.add(row);
      } else if (c == 0) {
        best.add(row);
      }
    }
    return best;
  }

  private int compareRows(OrderedPersistenceAdapter a, OrderedPersistenceAdapter b, Comparable<Object>[] inputParams) {
    for (int i = 0; i < _numActiveOps; i++) {
      StatelessMatchOperator op = _matchOps.get(i);
      Comparable<Object> arg = inputParams == null ? null : inputParams[i];
      // A wildcard value for op i scores null, below any real score, so rows with concrete values
      // beat wildcards. The first op whose scores differ decides, so equal scores on op 0 pass the
      // decision to op 1.
      Comparable<Object> sa = a.get(i) == null ? null : op.getScore(a, arg);
      Comparable<Object> sb = b.get(i) == null ? null : op.getScore(b, arg);
      int c = sa == sb ? 0 : sa == null ? -1 : sb == null ? 1 : sa.compareTo(sb);
      if (c != 0) {
        return c;
      }
    }
    return 0;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * The rows of one interpolating op split by their value against its argument.
   */
  static class InterpolationState implements IInterpolationState {
    final boolean _ordered;
    final RateTableDefinition _def;
    final InterpolatingMatchOperator _matchOp;
    final int _matchOpIndex;
    final Comparable<Object>[] _inputParams;
    /**
     * These lists are only filled through withRows, which builds a new state, so the add methods
     * never change an existing state.
     */
    List<OrderedPersistenceAdapter> _equal = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> _below = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> _above = new ArrayList<OrderedPersistenceAdapter>();

    InterpolationState(boolean ordered, RateTableDefinition def, InterpolatingMatchOperator matchOp, int matchOpIndex, Comparable<Object>[] inputParams) {
      _ordered = ordered;
      _def = def;
      _matchOp = matchOp;
      _matchOpIndex = matchOpIndex;
      _inputParams = inputParams;
    }

    public int getInterpolatedMatchOpIndex() {
      return _matchOpIndex;
    }

    public InterpolatingMatchOperator getMatchOp() {
      return _matchOp;
    }

    public boolean isHasRowsEqual() {
      return !_equal.isEmpty();
    }

    public List<OrderedPersistenceAdapter> getRowsEqual() {
      return _equal;
    }

    public boolean isHasRowsBelow() {
      return !_below.isEmpty();
    }

    public List<OrderedPersistenceAdapter> getRowsBelow() {
      return _below;
    }

    public boolean isHasRowsAbove() {
      return !_above.isEmpty();
    }

    public List<OrderedPersistenceAdapter> getRowsAbove() {
      return _above;
    }

    public RateTableDefinition getTableDefinition() {
      return _def;
    }

    public Comparable<Object>[] getInputParams() {
      return _inputParams;
    }

    public boolean isMatchedRowsAreOrdered() {
      return _ordered;
    }

    public IInterpolationState withRows(List<OrderedPersistenceAdapter> equalRows, List<OrderedPersistenceAdapter> belowRows, List<OrderedPersistenceAdapter> aboveRows) {
      // Copies the context and all three lists into a new state, so a state handed out earlier is
      // unaffected by later additions.
      InterpolationState state = new InterpolationState(_ordered, _def, _matchOp, _matchOpIndex, _inputParams);
      state._equal = new ArrayList<OrderedPersistenceAdapter>(equalRows);
      state._below = new ArrayList<OrderedPersistenceAdapter>(belowRows);
      state._above = new ArrayList<OrderedPersistenceAdapter>(aboveRows);
      return state;
    }

    /**
     * Maps a row to its value for the given match op.
     */
    public IFunction1 getRowSorter(List rows, int factorIndex, final int factorMatchOpIndex) {
      return new Function1() {
        @Override
        public Object invoke(Object row) {
          return ((OrderedPersistenceAdapter) row).get(factorMatchOpIndex);
        }
      };
    }

    public IInterpolationState addRowsBelow(List<OrderedPersistenceAdapter> belowRows) {
      // Appends to the current below rows and keeps the equal and above rows: 2 rows below plus 3
      // added gives a state with 5 rows below.
      return withRows(_equal, concat(_below, belowRows), _above);
    }

    public IInterpolationState addRowsEqual(List<OrderedPersistenceAdapter> equalRows) {
      return withRows(concat(_equal, equalRows), _below, _above);
    }

    public IInterpolationState addRowsAbove(List<OrderedPersistenceAdapter> aboveRows) {
      return withRows(_equal, _below, concat(_above, aboveRows));
    }

    private static List<OrderedPersistenceAdapter> concat(List<OrderedPersistenceAdapter> a, List<OrderedPersistenceAdapter> b) {
      // A new list is built each time, so neither input list is modified.
      List<OrderedPersistenceAdapter> result = new ArrayList<OrderedPersistenceAdapter>(a);
      result.addAll(b);
      return result;
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
