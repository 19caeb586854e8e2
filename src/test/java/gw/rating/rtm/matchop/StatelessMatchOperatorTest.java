/*
 * Drives each match operator, obtained from its factory, through four kinds of work: filtering
 * in-memory rows by an argument, merging overlapping matches down to one, adding range conditions
 * to a database query over stored rows, and interpolating a factor between neighbouring rows.
 * In-memory rows are Row objects, whose single value is read as the match op value at index 0 and
 * whose factor is read under the name Factor. State carries the equal, below and above row lists
 * that interpolation fills in.
 */
package gw.rating.rtm.matchop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.DefaultRateFactorRow;
import entity.KeyableBean;
import entity.RateTable;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.domain.PersistenceAdapter;
import gw.rating.rtm.query.IInterpolationState;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The match operators a rate table lookup filters its rows with, made by the factories named in
 * the match op definitions.
 */
class StatelessMatchOperatorTest {

  /**
   * The factory is found by its class name in the matchop package, and no match op is passed. The
   * operators made here are therefore used only on in-memory Rows.
   */
  private static StatelessMatchOperator operator(String factory) {
    return MatchOperationFactory.getFactoryByName("gw.rating.rtm.matchop." + factory).createStatelessMatchOperator(null);
  }

  @Test
  void exactAndRangeOperatorsKeepTheRowsCoveringTheArgument() {
    Row ca = new Row("CA", null);
    Row ny = new Row("NY", null);
    Row any = new Row(null, null);
    // Exact match keeps the CA row and the row whose value is null, which matches any argument,
    // and drops NY. The kept rows stay in input order.
    assertEquals(Arrays.asList(ca, any), operator("ExactMatchOpFactory").filter(Arrays.asList(ca, ny, any), (Comparable) "CA", false));

    // Each RangeParam is a minimum and a maximum, where a null maximum leaves the range open; the
    // third argument is null throughout.
    Row low = new Row(new RangeParam(0, 100, null), null);
    Row mid = new Row(new RangeParam(100, 200, null), null);
    Row open = new Row(new RangeParam(200, null, null), null);
    List<OrderedPersistenceAdapter> rows = Arrays.asList(low, mid, open);
    StatelessMatchOperator incl = operator("RangeMatchOpMaxInclFactory");
    StatelessMatchOperator excl = operator("RangeMatchOpMaxExclFactory");
    // For argument 100, the inclusive operator keeps 0–100 and 100–200, since 100 is a limit of
    // both. The exclusive operator keeps only 100–200, because 100 is excluded from 0–100.
    assertEquals(Arrays.asList(low, mid), incl.filter(rows, (Comparable) 100, false));
    assertEquals(Arrays.asList(mid), excl.filter(rows, (Comparable) 100, false));
    // 5000 falls only in the open range from 200, and -1 is below every minimum, so that filter
    // keeps nothing.
    assertEquals(Arrays.asList(open), excl.filter(rows, (Comparable) 5000, false));
    assertEquals(Collections.emptyList(), excl.filter(rows, (Comparable) (-1), false));

    // Of overlapping ranges the one with the highest minimum is kept.
    Row inner = new Row(new RangeParam(50, 150, null), null);
    List<OrderedPersistenceAdapter> overlapping = incl.filter(Arrays.asList(low, inner), (Comparable) 75, false);
    // 75 lies in both 0–100 and 50–150, and the merger returns only 50–150, because its minimum 50
    // is above 0.
    assertEquals(Arrays.asList(inner), incl.getSubrangeMerger(null, null, false).findAndMergeSubranges(overlapping, 1));
  }

  @Test
  void aRangeQueryOverStoredRowsKeepsTheRowsWhoseEmptyMinimumOrMaximumLeavesThatSideOpen() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    // One range match op is built on the definition. It reads its minimum from Integer1 (sort
    // order 0) and its maximum from Integer2 (sort order 1).
    RateTableDefinition definition = bundle.add(new RateTableDefinition() { });
    definition.setFieldValue("EntityName", "DefaultRateFactorRow");
    RateTableMatchOp matchOp = new RateTableMatchOp();
    matchOp.setFieldValue("Definition", definition);
    matchOp.setFieldValue("Params", new RateTableColumn[] {column("Min", "Integer1", 0), column("Max", "Integer2", 1)});
    definition.setFieldValue("MatchOps", new RateTableMatchOp[] {matchOp});
    RateTable table = bundle.add(new RateTable());
    // The three committed rows are: up to 100 with no minimum, 100–200, and from 200 with no
    // maximum.
    DefaultRateFactorRow upTo100 = rangeRow(bundle, table, null, 100);
    rangeRow(bundle, table, 100, 200);
    DefaultRateFactorRow from200 = rangeRow(bundle, table, 200, null);
    bundle.commit();

    // Both factories treat a null limit as open. For argument 50, only the row with no minimum
    // matches. For 5000, only the row with no maximum matches. The 100–200 row appears in neither
    // result.
    for (String factory : Arrays.asList("RangeMatchOpMaxInclFactory", "RangeMatchOpMaxExclFactory")) {
      StatelessMatchOperator op = MatchOperationFactory.getFactoryByName("gw.rating.rtm.matchop." + factory).createStatelessMatchOperator(matchOp);
      assertEquals(Arrays.asList(upTo100), rowsOf(table, op, 50), factory);
      assertEquals(Arrays.asList(from200), rowsOf(table, op, 5000), factory);
    }
  }

  /** The table's stored rows that the operator's query filter keeps for the argument. */
  private static List<Object> rowsOf(RateTable table, StatelessMatchOperator op, int arg) {
    Query<KeyableBean> query = Queries.createQuery(DefaultRateFactorRow.TYPE.get());
    // The query is narrowed to this table's rows first. The operator then adds its own conditions
    // for the argument before the rows are selected.
    query.compare("RateTable", Relop.Equals, table);
    op.filter(query, (Comparable) arg);
    List<Object> rows = new ArrayList<Object>();
    for (Object row : query.select()) {
      rows.add(row);
    }
    return rows;
  }

  /**
   * Describes a column by its logical name, the physical row column it maps to and its sort order.
   */
  private static RateTableColumn column(String name, String physicalColumn, int sortOrder) {
    RateTableColumn column = new RateTableColumn();
    column.setFieldValue("ColumnName", name);
    column.setPhysicalColumnName(physicalColumn);
    column.setFieldValue("SortOrder", sortOrder);
    return column;
  }

  /**
   * A null min or max leaves that row column empty.
   */
  private static DefaultRateFactorRow rangeRow(EntityBundleImpl bundle, RateTable table, Integer min, Integer max) {
    DefaultRateFactorRow row = bundle.add(new DefaultRateFactorRow());
    row.setFieldValue("RateTable", table);
    row.setFieldValue("Integer1", min);
    row.setFieldValue("Integer2", max);
    return row;
  }

  @Test
  void longestSubstringKeepsTheLongestPrefixOfTheArgument() {
    // For argument 94110, the rows 9, 94 and 941 are prefixes and are kept in input order, while
    // 95 is not. Merging then keeps only 941, the longest.
    Row nine = new Row("9", null);
    Row ninetyFour = new Row("94", null);
    Row zip = new Row("941", null);
    Row other = new Row("95", null);
    StatelessMatchOperator op = operator("LongestSubstringMatchOpFactory");
    List<OrderedPersistenceAdapter> kept = op.filter(Arrays.asList(nine, ninetyFour, zip, other), (Comparable) "94110", false);
    assertEquals(Arrays.asList(nine, ninetyFour, zip), kept);
    assertEquals(Arrays.asList(zip), op.getSubrangeMerger(null, null, false).findAndMergeSubranges(kept, 1));
  }

  @Test
  void interpolationUsesTheNearestRowsOnEachSide() {
    // Each row pairs a key with a factor: 10 with 1.00, 20 with 2.00 and 40 with 4.00.
    Row r10 = new Row(10, new BigDecimal("1.00"));
    Row r20 = new Row(20, new BigDecimal("2.00"));
    Row r40 = new Row(40, new BigDecimal("4.00"));
    List<OrderedPersistenceAdapter> rows = Arrays.asList(r10, r20, r40);
    StatelessMatchOperator plain = operator("InterpolatedMatchOpFactory");
    StatelessMatchOperator relaxing = operator("InterpolateWithRelaxMatchOpFactory");
    // For 25, the nearest rows on each side are 20 and 40. For 20 an equal row exists, so it alone
    // is kept. 50 lies above every row.
    assertEquals(Arrays.asList(r20, r40), plain.filter(rows, (Comparable) 25, false));
    assertEquals(Arrays.asList(r20), plain.filter(rows, (Comparable) 20, false));
    // Outside the rows' range only the relaxing operator takes the nearest row.
    assertEquals(Collections.emptyList(), plain.filter(rows, (Comparable) 50, false));
    assertEquals(Arrays.asList(r40), relaxing.filter(rows, (Comparable) 50, false));

    // The only factor column, with scale 2. The interpolated factor must come back as 2.50, with
    // two places.
    RateTableColumn factor = new RateTableColumn();
    factor.setFieldValue("ColumnName", "Factor");
    factor.setPhysicalColumnName("Factor");
    factor.setColumnScale(2);
    RateTableDefinition def = new RateTableDefinition() { };
    def.setFieldValue("Factors", new RateTableColumn[] {factor});
    InterpolatingMatchOperator iop = (InterpolatingMatchOperator) plain;
    // The rows kept for 25 are sorted into the state, and interpolation reads Factor from them.
    // Linear interpolation between 20 → 2.00 and 40 → 4.00 gives 2.00 + (25 − 20) / (40 − 20) ×
    // (4.00 − 2.00) = 2.50.
    IInterpolationState state = iop.extractInterpolationRows(new State(def, 25), null, 2, plain.filter(rows, (Comparable) 25, false));
    assertEquals(new BigDecimal("2.50"), iop.interpolateResult(state, Collections.singletonList("Factor")).get("Factor"));
  }

  /** A factor row with one match op value and one factor. */
  static class Row implements OrderedPersistenceAdapter {
    /**
     * get returns value for index 0 and null for every other index, and getParam returns it for
     * any name.
     */
    final Comparable value;
    final Object factor;

    Row(Comparable value, Object factor) {
      this.value = value;
      this.factor = factor;
    }

    public Comparable<Object> get(int index) {
      return index == 0 ? (Comparable<Object>) value : null;
    }

    /**
     * Only the name Factor is answered; any other field reads as null.
     */
    public Object getFieldValue(String fName) {
      return "Factor".equals(fName) ? factor : null;
    }

    /**
     * Rows are read-only, so any write fails.
     */
    public void setFieldValue(String fName, Object value) {
      throw new UnsupportedOperationException();
    }

    public void remove() {
    }

    /**
     * Because a row never changes, copy hands back the same instance.
     */
    public PersistenceAdapter copy() {
      return this;
    }

    public Comparable<Object> getParam(String paramName) {
      return get(0);
    }

    public gw.lang.reflect.IType getIntrinsicType() {
      return null;
    }

    /**
     * Printing the value keeps failed list assertions readable.
     */
    public String toString() {
      return String.valueOf(value);
    }
  }

  /** The interpolation state of a lookup with one argument, as the query keeps it. */
  static class State implements IInterpolationState {
    final RateTableDefinition def;
    final Comparable<Object>[] inputs;
    /**
     * withRows replaces these lists, so they are not final.
     */
    List<OrderedPersistenceAdapter> equal = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> below = new ArrayList<OrderedPersistenceAdapter>();
    List<OrderedPersistenceAdapter> above = new ArrayList<OrderedPersistenceAdapter>();

    State(RateTableDefinition def, Comparable arg) {
      this.def = def;
      this.inputs = new Comparable[] {arg};
    }

    /**
     * The single interpolated match op sits at index 0, and matched rows are reported as already
     * ordered.
     */
    public int getInterpolatedMatchOpIndex() { return 0; }
    public InterpolatingMatchOperator getMatchOp() { return null; }
    public boolean isHasRowsEqual() { return !equal.isEmpty(); }
    public List<OrderedPersistenceAdapter> getRowsEqual() { return equal; }
    public boolean isHasRowsBelow() { return !below.isEmpty(); }
    public List<OrderedPersistenceAdapter> getRowsBelow() { return below; }
    public boolean isHasRowsAbove() { return !above.isEmpty(); }
    public List<OrderedPersistenceAdapter> getRowsAbove() { return above; }
    public RateTableDefinition getTableDefinition() { return def; }
    public Comparable<Object>[] getInputParams() { return inputs; }
    public boolean isMatchedRowsAreOrdered() { return true; }
    public gw.lang.function.IFunction1 getRowSorter(List rows, int factorIndex, int factorMatchOpIndex) { return null; }
    /**
     * The add methods append to this state's own lists and return the same state.
     */
    public IInterpolationState addRowsBelow(List<OrderedPersistenceAdapter> rows) { below.addAll(rows); return this; }
    public IInterpolationState addRowsEqual(List<OrderedPersistenceAdapter> rows) { equal.addAll(rows); return this; }
    public IInterpolationState addRowsAbove(List<OrderedPersistenceAdapter> rows) { above.addAll(rows); return this; }
    public gw.lang.reflect.IType getIntrinsicType() { return null; }

    /**
     * Unlike the add methods, withRows returns a new state for the same definition and argument.
     * That new state holds the given lists themselves.
     */
    public IInterpolationState withRows(List<OrderedPersistenceAdapter> e, List<OrderedPersistenceAdapter> b, List<OrderedPersistenceAdapter> a) {
      State state = new State(def, inputs[0]);
      state.equal = e;
      state.below = b;
      state.above = a;
      return state;
    }
  }
}
