/*
 * Represents rate-table rows as ordered elements: each row's match-op values sit in an indexed
 * array in sorted match-op order, and its other values are read by physical column name.
 * OrderedPersistenceWrapper copies the indexed values once but sends every field read and write to
 * a live PersistenceAdapter, and a KeyableBean is wrapped in KBAdapter for this.
 * OrderedPersistenceClass copies indexed values and field values into one array and rejects
 * writes. The static factories build either form, and the cache and split factories pass their
 * results through the shared RowMinimizer. The Virtual subclasses copy an element with one indexed
 * value replaced.
 */
package gw.rating.rtm.domain;

import entity.KeyableBean;
import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.internal.gosu.ir.transform.expression.IntervalExpressionTransformer;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreListOfComparablesEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Function1;
import gw.lang.ir.Internal;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.util.QueryUtils;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.matchop.ConvertedParam;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class OrderedPersistenceElement implements gw.rating.rtm.domain.OrderedPersistenceAdapter, IGosuClassObject{
  /**
   * Shared by cacheKeyableBean, cachePersistenceAdapter and makeSplitAdapter; the static
   * initializer creates it, so those factories can be called once the class is loaded.
   */
  static RowMinimizer minimizer;
  // Multipliers cycled through when combining element hash codes
  protected static int[] weights;
  /**
   * Two elements are equal when they have the same number of indexed values, the same key set,
   * equal indexed values by position, and equal field values for every key. The argument is boxed
   * in a one-slot array so the block objects can read it. A null result from disjunction counts as
   * unequal.
   */
  @Override
  public boolean equals(Object o) {
    Object[] obj = {o};
    if (this == obj[0]) {
      return true;
    }
    if (obj[0] instanceof gw.rating.rtm.domain.OrderedPersistenceElement) {
      gw.rating.rtm.domain.OrderedPersistenceElement other = (gw.rating.rtm.domain.OrderedPersistenceElement) obj[0];
      if (getnumParams() == other.getnumParams()) {
        Set difference = CoreIterableEnhancement.disjunction(this.getKeys(), ClassLazyTypeResolver.String, other.getKeys());
        if (difference != null && difference.isEmpty()) {
          // The interval is half-open, 0 inclusive to getnumParams() exclusive, so with 3 params
          // the indices 0, 1 and 2 are compared.
          return CoreIterableEnhancement.allMatch(IntervalExpressionTransformer._makeIntegerInterval(0, getnumParams(), 1, true, false), new block_0_(obj)) && CoreIterableEnhancement.allMatch(this.getKeys(), new block_1_(obj));
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
  /**
   * Column names whose values take part in equals and hashCode; subclasses may return the names in
   * any order.
   */
  public abstract Set<String> getKeys();
  /**
   * Count of match-op values reachable through get(i), from 0 up to this value minus one.
   */
  public abstract int getnumParams();
  /**
   * Folds the indexed values and then the field values into one running hash, where each step
   * multiplies by a weight picked by position mod 8. Example: indexed hashes 5 and 3 give 31*0+5 =
   * 5, then 11*5+3 = 58. Null values add 0.
   */
  @Override
  public int hashCode() {
    int h = 0;
    for (int i : IntervalExpressionTransformer._makeIntegerInterval(0, getnumParams(), 1, true, false)) {
      h = (weights == null ? 0 : weights[i % 8]) * h + (get(i) == null ? 0 : get(i).hashCode());
    }
    int idx = -1;
    // Keys are sorted so the hash does not depend on set iteration order; the weight index
    // restarts at 0 for this second pass.
    List sortedKeys = CoreListOfComparablesEnhancement.sort(CoreIterableEnhancement.toList(this.getKeys(), ClassLazyTypeResolver.String));
    for (Object key : sortedKeys) {
      String k = (String) key;
      idx++;
      h = (weights == null ? 0 : weights[idx % 8]) * h + (getFieldValue(k) == null ? 0 : getFieldValue(k).hashCode());
    }
    return h;
  }
  @Override
  public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
  /**
   * Adapts a KeyableBean to PersistenceAdapter by forwarding field reads, writes and remove to the
   * bean.
   */
  private static final class KBAdapter implements gw.rating.rtm.domain.PersistenceAdapter, IGosuClassObject
  {
    KeyableBean _kb;
    public KBAdapter(KeyableBean kb){
      _kb = kb;
    }
    @Override
    public Object getFieldValue(String field) {
      return _kb.getFieldValue(field);
    }
    @Override
    public void setFieldValue(String field, Object value) {
      _kb.setFieldValue(field, value);
    }
    @Override
    public void remove() {
      _kb.remove();
    }
    /**
     * The copy wraps the same bean, so writes through either adapter reach one bean.
     */
    @Override
    public gw.rating.rtm.domain.PersistenceAdapter copy() {
      return new gw.rating.rtm.domain.OrderedPersistenceElement.KBAdapter(_kb);
    }
    /**
     * A bare bean has no match-op parameters, so parameter lookup throws IllegalStateException.
     */
    @Override
    public Comparable<java.lang.Object> getParam(String paramName) {
      throw new IllegalStateException("Not supported.");
    }
    @Override
    public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
  }
  /**
   * Keeps a snapshot of the indexed match-op values taken at construction, while all field access
   * goes through kba, so field reads see later changes to the row but get(i) does not.
   */
  public static class OrderedPersistenceWrapper extends gw.rating.rtm.domain.OrderedPersistenceElement implements IGosuClassObject
  {
    /**
     * One value per match op, in getSortedMatchOps order; a Virtual subclass may overwrite one
     * slot.
     */
    Comparable<java.lang.Object>[] _indexedValues;
    RateTableDefinition _tableDef;
    KeyableBean _bean;
    /**
     * Returned by getAdapter and changed by setAdapter; setAdapter does not change kba, so field
     * access keeps using the adapter given at construction.
     */
    PersistenceAdapter _existingWrapper;
    public gw.rating.rtm.domain.PersistenceAdapter kba;
    /**
     * With a null source every field is null and getnumParams returns 0. The indexed values come
     * through getIndexedValues, which copies the array, so a subclass that changes one slot leaves
     * the source untouched.
     */
    @Internal
    OrderedPersistenceWrapper(gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceWrapper source){
      _bean = source == null ? null : source._bean;
      _existingWrapper = source == null ? null : source._existingWrapper;
      _tableDef = source == null ? null : source._tableDef;
      _indexedValues = source == null ? null : source.getIndexedValues();
      kba = _existingWrapper;
    }
    /**
     * Built from an adapter alone, the wrapper has no bean, so getRow returns null.
     */
    public OrderedPersistenceWrapper(gw.rating.rtm.domain.PersistenceAdapter adapter, RateTableDefinition def){
      _bean = null;
      _tableDef = def;
      _existingWrapper = adapter;
      kba = adapter;
      _indexedValues = copyIndexedValues(adapter, def);
    }
    /**
     * The bean is stored after delegation so that getRow returns it; the adapter path sets _bean
     * to null first.
     */
    public OrderedPersistenceWrapper(KeyableBean bean, RateTableDefinition def){
      this(new KBAdapter(bean), def);
      _bean = bean;
    }
    /**
     * Builds the indexed array: its length is the number of match ops, filled in sorted-op order.
     * An op with one parameter stores that column's value directly; an op with several stores a
     * ConvertedParam built from all of them. Example: ops A(one column) and B(two columns) give
     * [valueA, ConvertedParam(b1, b2)]. A null definition gives an empty array.
     */
    static Comparable<java.lang.Object>[] copyIndexedValues(gw.rating.rtm.domain.PersistenceAdapter a, RateTableDefinition def){
      // One-slot array lets block_2_ read the adapter from inside the mapping function.
      PersistenceAdapter[] adapterArray = {a};
      RateTableMatchOp[] ops = def == null ? null : def.getMatchOps();
      final Comparable<java.lang.Object>[] indexedVals = (Comparable<java.lang.Object>[]) new Comparable[ops == null ? 0 : ops.length];
      List sortedOps = def == null ? null : def.getSortedMatchOps();
      int index = -1;
      if (sortedOps != null) {
        for (Object element : sortedOps) {
          RateTableMatchOp op = (RateTableMatchOp) element;
          index++;
          final List vals = CoreIterableEnhancement.map(op.sortedParams(), new block_2_(adapterArray));
          Comparable value;
          if (vals.size() == 1) {
            value = (Comparable) vals.get(0);
          } else {
            value = ConvertedParam.makeConvertedParam((Comparable[]) CoreIterableEnhancement.toTypedArray(vals, new LazyTypeResolver(() -> TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class)))), (String) (null));
          }
          indexedVals[index] = value;
        }
      }
      return indexedVals;
    }
    public KeyableBean getRow(){
      return _bean;
    }
    public gw.rating.rtm.domain.PersistenceAdapter getAdapter(){
      return _existingWrapper;
    }
    public void setAdapter(gw.rating.rtm.domain.PersistenceAdapter wrapper){
      _existingWrapper = wrapper;
    }
    @Override
    public int getnumParams(){
      return _indexedValues == null ? 0 : _indexedValues.length;
    }
    private IType columnTypeForKeys(){
      return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }
    private IType columnTypeForFactors(){
      return TypeSystem.getByFullName("entity.RateTableColumn", "_default_");
    }
    /**
     * Returns the physical column names of the sorted parameter columns together with the factor
     * columns; the union removes a name that appears in both.
     */
    @Override()
    public Set<String> getKeys(){
      RateTableColumn[] sortedParams = _tableDef == null ? null : RateTableDefinitionEnhancement.getSortedParameters(_tableDef);
      Set paramNames = CoreArrayEnhancement.toSet((String[]) CoreArrayEnhancement.map(sortedParams, new LazyTypeResolver(this::columnTypeForKeys), ClassLazyTypeResolver.String, new block_0_()), ClassLazyTypeResolver.String);
      RateTableColumn[] factors = _tableDef == null ? null : _tableDef.getFactors();
      Set factorNames = CoreArrayEnhancement.toSet((String[]) CoreArrayEnhancement.map(factors, new LazyTypeResolver(this::columnTypeForFactors), ClassLazyTypeResolver.String, new block_1_()), ClassLazyTypeResolver.String);
      return CoreIterableEnhancement.union(paramNames, ClassLazyTypeResolver.String, factorNames);
    }
    /**
     * Maps a parameter column to its physical column name for getKeys.
     */
    public class block_0_ extends Function1 {
      public block_0_(){
      }
      @Override
      public final Object invoke(Object p) {
        RateTableColumn column = (RateTableColumn) p;
        return column == null ? null : column.getPhysicalColumnName();
      }
    }
    /**
     * Maps a factor column to its physical column name for getKeys.
     */
    public class block_1_ extends Function1 {
      public block_1_(){
      }
      @Override
      public final Object invoke(Object p) {
        RateTableColumn column = (RateTableColumn) p;
        return column == null ? null : column.getPhysicalColumnName();
      }
    }
    /**
     * Shows only the indexed values, joined by commas, not the field values.
     */
    @Override()
    public String toString(){
      return "OrderedPersistenceWrapper[" + CoreArrayEnhancement.join(_indexedValues, ",") + "]";
    }
    private IType indexedValuesType(){
      return TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class));
    }
    /**
     * Returns a copy, so callers and the Virtual subclass can change the result without changing
     * this wrapper.
     */
    protected Comparable<java.lang.Object>[] getIndexedValues(){
      return (Comparable<java.lang.Object>[]) CoreArrayEnhancement.copy(_indexedValues, new LazyTypeResolver(this::indexedValuesType));
    }
    /**
     * Indexes the snapshot directly, so idx must lie between 0 and getnumParams() minus one.
     */
    @Override()
    public Comparable<java.lang.Object> get(int idx){
      return _indexedValues == null ? null : _indexedValues[idx];
    }
    /**
     * Field reads and writes, remove, copy and getParam all forward to kba, so they act on the
     * underlying row rather than on the snapshot.
     */
    @Override
    public Object getFieldValue(String field) {
      return kba.getFieldValue(field);
    }
    @Override
    public void setFieldValue(String field, Object value) {
      kba.setFieldValue(field, value);
    }
    @Override
    public void remove() {
      kba.remove();
    }
    @Override
    public gw.rating.rtm.domain.PersistenceAdapter copy() {
      return kba.copy();
    }
    @Override
    public Comparable<java.lang.Object> getParam(String paramName) {
      return kba.getParam(paramName);
    }
    @Override
    public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
    /**
     * Reads one column's value from the adapter for copyIndexedValues. Comparable values and null
     * are returned as they are, and any other value is coerced to Comparable at runtime.
     */
    public static class block_2_ extends Function1 {
      private final gw.rating.rtm.domain.PersistenceAdapter[] adapterArray;
      public block_2_(final gw.rating.rtm.domain.PersistenceAdapter[] adapterArray){
        this.adapterArray = adapterArray;
      }
      @Override
      public final Object invoke(Object p) {
        RateTableColumn column = (RateTableColumn) p;
        Object fieldValue = adapterArray[0].getFieldValue(column == null ? null : column.getPhysicalColumnName());
        return fieldValue instanceof java.lang.Comparable || fieldValue == null ? (Comparable) fieldValue : (Comparable) TypeAsTransformer.coerceValue(fieldValue, TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class)), RuntimeCoercer.instance());
      }
    }
  }
  /**
   * Read-only copy of a row in one array: the first _numParams slots hold the match-op values, and
   * the remaining slots hold field values at _numParams plus the column's schema index.
   */
  public static class OrderedPersistenceClass extends gw.rating.rtm.domain.OrderedPersistenceElement implements IGosuClassObject
  {
    Comparable<java.lang.Object>[] _data;
    /**
     * Maps a physical column name to its offset after the match-op slots; a name missing from the
     * map makes the lookups throw NullPointerException when the null index is unboxed.
     */
    Map<String, Integer> _schema;
    int _numParams;
    /**
     * Fills the factor slots first, then the match-op slots in sorted-op order. Mapping each op's
     * columns through block_0_ also stores those columns in their schema slots. Example: 2 ops and
     * a schema of size 3 give an array of 5, with schema index 1 at slot 3.
     */
    public OrderedPersistenceClass(gw.rating.rtm.domain.PersistenceAdapter adapter, RateTableDefinition def){
      PersistenceAdapter[] adapterArray = {adapter};
      RateTableMatchOp[] ops = def == null ? null : def.getMatchOps();
      _numParams = ops == null ? 0 : ops.length;
      // The schema must come back non-null, because its size sets the array length right after.
      _schema = QueryUtils.getSchemaForRateTableDefinition(def);
      _data = new Comparable[_numParams + _schema.size()];
      RateTableColumn[] factors = def == null ? null : def.getFactors();
      if (factors != null) {
        for (RateTableColumn factor : factors) {
          String fieldname = factor == null ? null : factor.getPhysicalColumnName();
          int position = _numParams + _schema.get(fieldname);
          Object fieldValue = adapterArray[0].getFieldValue(fieldname);
          _data[position] = fieldValue instanceof java.lang.Comparable || fieldValue == null ? (Comparable<java.lang.Object>) fieldValue : (Comparable<java.lang.Object>) TypeAsTransformer.coerceValue(fieldValue, TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class)), RuntimeCoercer.instance());
        }
      }
      List sortedOps = def == null ? null : def.getSortedMatchOps();
      int index = -1;
      if (sortedOps != null) {
        for (Object element : sortedOps) {
          RateTableMatchOp op = (RateTableMatchOp) element;
          index++;
          final List vals = CoreIterableEnhancement.map(op.sortedParams(), new block_0_(adapterArray));
          Comparable value;
          if (vals.size() == 1) {
            value = (Comparable) vals.get(0);
          } else {
            // Several columns in one op become a single ConvertedParam, as in copyIndexedValues.
            value = ConvertedParam.makeConvertedParam((Comparable[]) CoreIterableEnhancement.toTypedArray(vals, new LazyTypeResolver(this::dataElementType)), (String) (null));
          }
          _data[index] = value;
        }
      }
    }
    private IType dataElementType(){
      return TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class));
    }
    public OrderedPersistenceClass(KeyableBean bean, RateTableDefinition def){
      this(new KBAdapter(bean), def);
    }
    /**
     * Copies the data array, so later writes to either copy's slots stay separate; the schema map
     * is shared by reference. The count and schema lines read other directly, so other must be
     * non-null.
     */
    public OrderedPersistenceClass(gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass other){
      _data = Arrays.copyOf(other == null ? null : other._data, other == null || other._data == null ? 0 : other._data.length);
      _numParams = other._numParams;
      _schema = other == null ? null : other._schema;
    }
    /**
     * Treats every value as a match-op value and uses an empty schema, so getKeys is empty and a
     * field lookup throws.
     */
    @Internal
    OrderedPersistenceClass(Comparable<java.lang.Object>[] indexedVals){
      _data = indexedVals;
      _numParams = indexedVals == null ? 0 : indexedVals.length;
      _schema = new HashMap<String, Integer>();
    }
    /**
     * Places the indexed values first and the map's entries after them, assigning schema indices
     * in the map's iteration order; data is read for its size before any null check, so it must be
     * non-null.
     */
    @Internal
    OrderedPersistenceClass(Comparable<java.lang.Object>[] indexedVals, Map<String, Comparable<java.lang.Object>> data){
      _numParams = indexedVals == null ? 0 : indexedVals.length;
      _data = new Comparable[data.size() + _numParams];
      System.arraycopy(indexedVals, 0, _data, 0, indexedVals == null ? 0 : indexedVals.length);
      _schema = new HashMap<String, Integer>();
      Set keys = data == null ? null : CoreMapEnhancement.getKeys(data);
      int index = -1;
      if (keys != null) {
        for (Object key : keys) {
          String k = (String) key;
          index++;
          _data[index + _numParams] = data.get(k);
          _schema.put(k, index);
        }
      }
    }
    @Override()
    public int getnumParams(){
      return _numParams;
    }
    @Override()
    public Set<String> getKeys(){
      // Returns the schema's key set, so it holds factor and parameter column names together.
      return _schema == null ? null : CoreMapEnhancement.getKeys(_schema);
    }
    private IType minimizeElementType(){
      return TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class));
    }
    /**
     * Replaces every slot, match-op and field alike, with the result of m.minimize for that value.
     */
    public void minimize(gw.rating.rtm.domain.RowMinimizer m){
      for (int idx : IntervalExpressionTransformer._makeIntegerInterval(0, _data == null ? 0 : _data.length, 1, true, false)) {
        _data[idx] = (Comparable<java.lang.Object>) m.minimize(new LazyTypeResolver(this::minimizeElementType), _data[idx]);
      }
    }
    @Override()
    public Comparable<java.lang.Object> get(int idx){
      return _data == null ? null : _data[idx];
    }
    /**
     * Both lookups use the schema offset after the match-op slots, so a name that is not in the
     * schema throws NullPointerException.
     */
    @Override
    public Object getFieldValue(String field){
      return _data == null ? null : _data[_numParams + _schema.get(field)];
    }
    @Override
    public Comparable<java.lang.Object> getParam(String paramName){
      return _data == null ? null : _data[_numParams + _schema.get(paramName)];
    }
    /**
     * Cached rows are read-only, so writes and removal throw UnsupportedOperationException.
     */
    @Override
    public void setFieldValue(String field, Object value){
      throw new UnsupportedOperationException("Cannot set field values in cached rows");
    }
    @Override
    public void remove(){
      throw new UnsupportedOperationException("Cannot remove cached rows");
    }
    @Override
    public gw.rating.rtm.domain.PersistenceAdapter copy(){
      return new gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass(this);
    }
    /**
     * Shows only the match-op values, the first _numParams slots.
     */
    @Override()
    public String toString(){
      return CoreIterableEnhancement.join(CoreArrayEnhancement.fastList(_data).subList(0, _numParams), ",");
    }
    /**
     * Requires equal schemas (the same map or equal maps) and equal arrays slot by slot. Unlike
     * the base equals, it does not accept a wrapper as equal.
     */
    @Override
    public boolean equals(Object o) {
      Object[] obj = {o};
      if (this == obj[0]) {
        return true;
      }
      if (obj[0] instanceof gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass) {
        gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass other = (gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass) obj[0];
        if (_schema == other._schema || _schema != null && other._schema != null && _schema.equals(other._schema)) {
          if ((_data == null ? 0 : _data.length) == (other._data == null ? 0 : other._data.length)) {
            return CoreIterableEnhancement.allMatch(IntervalExpressionTransformer._makeIntegerInterval(0, _data == null ? 0 : _data.length, 1, true, false), new block_1_(obj));
          } else {
            return false;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    }
    /**
     * Same weighted fold as the base hashCode, but over all slots in array order, so match-op
     * values and field values share one weight sequence.
     */
    @Override
    public int hashCode() {
      int h = 0;
      for (int i : IntervalExpressionTransformer._makeIntegerInterval(0, _data == null ? 0 : _data.length, 1, true, false)) {
        h = (weights == null ? 0 : weights[i % 8]) * h + (_data[i] == null ? 0 : _data[i].hashCode());
      }
      return h;
    }
    @Override
    public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
    /**
     * Compares one slot of this array with the same slot of the other element for equals; two
     * nulls count as equal.
     */
    public class block_1_ extends Function1 {
      private final Object[] obj;
      public block_1_(final Object[] obj){
        this.obj = obj;
      }
      @Override
      public final Object invoke(Object p) {
        int i = (Integer) p;
        gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass other = (gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass) obj[0];
        Comparable<java.lang.Object> mine = _data == null ? null : _data[i];
        Comparable<java.lang.Object> theirs = other._data == null ? null : other._data[i];
        return mine == theirs || mine != null && theirs != null && mine.equals(theirs);
      }
    }
    /**
     * Used only while the constructor runs, because it writes into _data.
     */
    public class block_0_ extends Function1 {
      private final gw.rating.rtm.domain.PersistenceAdapter[] adapterArray;
      public block_0_(final gw.rating.rtm.domain.PersistenceAdapter[] adapterArray){
        this.adapterArray = adapterArray;
      }
      // Stores the column's value in its schema slot and returns the stored value
      @Override
      public final Object invoke(Object p) {
        RateTableColumn column = (RateTableColumn) p;
        String fieldName = column == null ? null : column.getPhysicalColumnName();
        int position = _numParams + _schema.get(fieldName);
        Object fieldValue = adapterArray[0].getFieldValue(fieldName);
        _data[position] = fieldValue instanceof java.lang.Comparable || fieldValue == null ? (Comparable<java.lang.Object>) fieldValue : (Comparable<java.lang.Object>) TypeAsTransformer.coerceValue(fieldValue, TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class)), RuntimeCoercer.instance());
        return (_data == null ? (Comparable<java.lang.Object>) (null) : _data[_numParams + _schema.get(fieldName)]);
      }
    }
  }
  /**
   * Copies a wrapper and replaces the indexed value at optIndex; parent keeps the base wrapper.
   * optIndex must lie in the range of the copied array.
   */
  public static class VirtualOrderedPersistenceWrapper extends gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceWrapper implements IGosuClassObject
  {
    final gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceWrapper parent;
    public VirtualOrderedPersistenceWrapper(gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceWrapper base, int optIndex, Comparable<java.lang.Object> newParam){
      super(base);
      this.parent = base;
      // The array here is the copy made through getIndexedValues, so the base wrapper keeps its
      // old value.
      _indexedValues[optIndex] = newParam;
    }
    @Override
    public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
  }
  /**
   * Wraps a live bean with no minimizing; field access stays on the bean.
   */
  public static OrderedPersistenceAdapter wrapKeyableBean(KeyableBean bean, RateTableDefinition def){
    return new OrderedPersistenceWrapper(bean, def);
  }
  public static OrderedPersistenceAdapter wrapPersistenceAdapter(final gw.rating.rtm.domain.PersistenceAdapter a, RateTableDefinition def){
    return new OrderedPersistenceWrapper(a, def);
  }
  // Creates a copy of the given element with the match-op parameter at optIndex replaced by newParam
  public static OrderedPersistenceAdapter makeSplitAdapter(LazyTypeResolver elementTypeResolver, gw.rating.rtm.domain.OrderedPersistenceAdapter source, int optIndex, Comparable newParam, RateTableDefinition def){
    if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass", "_default_"), TypeSystem.getFromObject(source))) {
      return (OrderedPersistenceAdapter) TypeAsTransformer.coerceValue((gw.rating.rtm.domain.OrderedPersistenceElement.VirtualOrderedPersistenceClass) minimizer.minimize(new SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.OrderedPersistenceElement.VirtualOrderedPersistenceClass", "_default_"), new gw.rating.rtm.domain.OrderedPersistenceElement.VirtualOrderedPersistenceClass((gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass) (source), optIndex, newParam), def), (IType) (elementTypeResolver.get()), TypeVariableCoercer.instance());
    }
    if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceWrapper", "_default_"), TypeSystem.getFromObject(source))) {
      return (OrderedPersistenceAdapter) TypeAsTransformer.coerceValue(new gw.rating.rtm.domain.OrderedPersistenceElement.VirtualOrderedPersistenceWrapper((gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceWrapper) (source), optIndex, newParam), (IType) (elementTypeResolver.get()), TypeVariableCoercer.instance());
    }
    throw new IllegalArgumentException("Cannot make split persistence element from " + (source == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(source)));
  }
  /**
   * Snapshots the bean into an OrderedPersistenceClass and returns whatever the minimizer gives
   * back for it.
   */
  public static OrderedPersistenceAdapter cacheKeyableBean(KeyableBean bean, RateTableDefinition def){
    return minimizer.minimize(new SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass", "_default_"), new OrderedPersistenceClass(bean, def), def);
  }
  /**
   * A value that is already an OrderedPersistenceClass goes to the minimizer as it is and is not
   * rebuilt; any other adapter is first copied into a new one.
   */
  public static OrderedPersistenceAdapter cachePersistenceAdapter(final gw.rating.rtm.domain.PersistenceAdapter a, RateTableDefinition def){
    return a instanceof gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass ? minimizer.minimize(new SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass", "_default_"), (gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass) (a), def) : minimizer.minimize(new SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass", "_default_"), new OrderedPersistenceClass(a, def), def);
  }
  static 
{
    // Runs before the minimizer is created, so the Gosu class path is set up before RowMinimizer
    // is first used.
    GosuClassPathThing.init();
    minimizer = new RowMinimizer();
    // Eight weights, picked by position mod 8; position 9, for example, uses weights[1] = 11.
    weights = new int[8];
    weights[0] = 31;
    weights[1] = 11;
    weights[2] = 19;
    weights[3] = 11;
    weights[4] = 17;
    weights[5] = 7;
    weights[6] = 29;
    weights[7] = 13;
  }
  /**
   * Copies a cached row and replaces the slot at optIndex; the copy constructor gives it its own
   * array, so parent keeps its old value while the schema map is shared.
   */
  public static class VirtualOrderedPersistenceClass extends gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass implements IGosuClassObject
  {
    final gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass parent;
    public VirtualOrderedPersistenceClass(gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass base, int optIndex, Comparable<java.lang.Object> newParam){
      super(base);
      this.parent = base;
      _data[optIndex] = newParam;
    }
    @Override
    public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
  }
  /**
   * Compares one indexed value of this element with the same index of the other for the base
   * equals; two nulls count as equal.
   */
  public class block_0_ extends Function1 {
    private final Object[] obj;
    public block_0_(final Object[] obj){
      this.obj = obj;
    }
    @Override
    public final Object invoke(Object p) {
      int i = (Integer) p;
      gw.rating.rtm.domain.OrderedPersistenceElement other = (gw.rating.rtm.domain.OrderedPersistenceElement) obj[0];
      Comparable<java.lang.Object> mine = OrderedPersistenceElement.this.get(i);
      Comparable<java.lang.Object> theirs = other.get(i);
      return mine == theirs || mine != null && theirs != null && mine.equals(theirs);
    }
  }
  /**
   * Compares one field value of both elements for the base equals, first coercing any value that
   * is not Comparable to Comparable so that both sides are compared the same way.
   */
  public class block_1_ extends Function1 {
    private final Object[] obj;
    public block_1_(final Object[] obj){
      this.obj = obj;
    }
    @Override
    public final Object invoke(Object p) {
      String k = (String) p;
      Object fieldValue = OrderedPersistenceElement.this.getFieldValue(k);
      Comparable mine = fieldValue instanceof java.lang.Comparable || fieldValue == null ? (Comparable) fieldValue : (Comparable) TypeAsTransformer.coerceValue(fieldValue, TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class)), RuntimeCoercer.instance());
      Object otherValue = ((gw.rating.rtm.domain.OrderedPersistenceElement) obj[0]).getFieldValue(k);
      Comparable theirs = otherValue instanceof java.lang.Comparable || otherValue == null ? (Comparable) otherValue : (Comparable) TypeAsTransformer.coerceValue(otherValue, TypeSystem.getByFullName("java.lang.Comparable", "_default_").getParameterizedType(TypeSystem.get(java.lang.Object.class)), RuntimeCoercer.instance());
      return mine == theirs || mine != null && theirs != null && mine.equals(theirs);
    }
  }
}
