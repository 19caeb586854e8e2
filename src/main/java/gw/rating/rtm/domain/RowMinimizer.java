/*
 * Pools equal values so that rate table data held in memory shares one instance per distinct value
 * instead of keeping duplicates. Whole rows go through a per-definition table pool, created on
 * first lookup by TableRowMinimizerFactory. Single values are routed by runtime type to pools for
 * strings, integers, decimals and Minimizable objects. Each pool maps a value to the first
 * instance stored for it and shares only when the RateTableCompactData parameter is true. Any
 * result that would not equal its input is dropped with a warning, and stats logs share counts and
 * byte estimates for every pool.
 */
package gw.rating.rtm.domain;

import entity.RateTableDefinition;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Restriction;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.parser.ICoercer;
import gw.lang.parser.coercers.TypeVariableCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.math.BigDecimal;
import java.util.Map;

@SuppressWarnings("all")
public class RowMinimizer implements IGosuClassObject {
  /**
   * Auto-map from definition to its row pool; a lookup of an absent definition creates and stores
   * a TableRowMinimizer through the factory.
   */
  Map<entity.RateTableDefinition, DataMinimizer<java.lang.Object>> tables;
  SizeAwareDataMinimizer<String> strData;
  SizeAwareDataMinimizer<Integer> intData;
  SizeAwareDataMinimizer<BigDecimal> decData;
  DataMinimizer<gw.rating.rtm.domain.RowMinimizer.Minimizable> otherData;
  /**
   * With this false, strings are pooled in strData rather than through String.intern.
   */
  static final boolean INTERN_STRINGS;
  /**
   * Rough byte costs used only in stats output: each pooled entry is charged 5*8 = 40 bytes, and
   * each share is credited 40 for a string, 16 for an integer and 88 for a decimal.
   */
  static final int HASH_NODE_SIZE_EST;
  static final int BIG_DECIMAL_SIZE_EST;
  static final int INTEGER_SIZE_EST;
  static final int STRING_SIZE_EST;
  static final int ROW_SIZE_EST;
  
  static {
    GosuClassPathThing.init();
    INTERN_STRINGS = false;
    HASH_NODE_SIZE_EST = 5 * 8;
    BIG_DECIMAL_SIZE_EST = 88;
    INTEGER_SIZE_EST = 2 * 8;
    STRING_SIZE_EST = 2 * 8 + 24;
    ROW_SIZE_EST = 9 * 16;
  }
  
  public RowMinimizer() {
    Map<entity.RateTableDefinition, DataMinimizer<java.lang.Object>> _dataMinimizer = new java.util.HashMap<entity.RateTableDefinition, DataMinimizer<java.lang.Object>>();
    Map<entity.RateTableDefinition, DataMinimizer<java.lang.Object>> Table;
    Table = _dataMinimizer;
    LazyTypeResolver rateTableDefinitionType__Lazy;
    rateTableDefinitionType__Lazy = new LazyTypeResolver(this::rateTableDefinitionType);
    LazyTypeResolver dataMinimizerType__Lazy;
    dataMinimizerType__Lazy = new LazyTypeResolver(this::dataMinimizerType);
    Function1 Fabric;
    Fabric = new TableRowMinimizerFactory();
    // Keys and values are typed as RateTableDefinition and DataMinimizer<Object>, resolved lazily
    // through the two helper methods below.
    tables = CoreMapEnhancement.toAutoMap(Table, rateTableDefinitionType__Lazy, dataMinimizerType__Lazy, Fabric);
    LazyTypeResolver String__Lazy;
    String__Lazy = ClassLazyTypeResolver.String;
    java.lang.Boolean PredefinedUsage;
    // A null parameter or a null value counts as false, so pooling stays off unless the parameter
    // is explicitly true.
    PredefinedUsage = (java.lang.Boolean)((PCConfigParameters.RateTableCompactData == null) ? (java.lang.Boolean)null : (java.lang.Boolean)PCConfigParameters.RateTableCompactData.getValue());
    // String pooling is forced off while interning is selected, so the two mechanisms never both
    // apply.
    strData = new SizeAwareDataMinimizer<String>(String__Lazy, STRING_SIZE_EST, INTERN_STRINGS ? false : PredefinedUsage != null && PredefinedUsage.booleanValue());
    LazyTypeResolver Integer__Lazy;
    Integer__Lazy = ClassLazyTypeResolver.Integer;
    java.lang.Boolean intCompactData;
    intCompactData = (java.lang.Boolean)((PCConfigParameters.RateTableCompactData == null) ? (java.lang.Boolean)null : (java.lang.Boolean)PCConfigParameters.RateTableCompactData.getValue());
    intData = new SizeAwareDataMinimizer<Integer>(Integer__Lazy, INTEGER_SIZE_EST, intCompactData != null && intCompactData.booleanValue());
    LazyTypeResolver BigDecimal__Lazy;
    BigDecimal__Lazy = ClassLazyTypeResolver.BigDecimal;
    java.lang.Boolean ParameterKey;
    ParameterKey = (java.lang.Boolean)((PCConfigParameters.RateTableCompactData == null) ? (java.lang.Boolean)null : (java.lang.Boolean)PCConfigParameters.RateTableCompactData.getValue());
    decData = new SizeAwareDataMinimizer<BigDecimal>(BigDecimal__Lazy, BIG_DECIMAL_SIZE_EST, ParameterKey != null && ParameterKey.booleanValue());
    LazyTypeResolver Minimizable__Lazy;
    Minimizable__Lazy = new SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.RowMinimizer.Minimizable", "_default_");
    java.lang.Boolean otherCompactData;
    otherCompactData = (java.lang.Boolean)((PCConfigParameters.RateTableCompactData == null) ? (java.lang.Boolean)null : (java.lang.Boolean)PCConfigParameters.RateTableCompactData.getValue());
    otherData = new DataMinimizer<gw.rating.rtm.domain.RowMinimizer.Minimizable>(Minimizable__Lazy, otherCompactData != null && otherCompactData.booleanValue());
  }
  
  private IType rateTableDefinitionType() {
    return TypeSystem.getByFullName("entity.RateTableDefinition", "_default_");
  }
  
  private IType dataMinimizerType() {
    IType Type = null;
    Type = TypeSystem.getByFullName("gw.rating.rtm.domain.RowMinimizer.DataMinimizer", "_default_");
    IType[] TypeParams = null;
    IType objectType = null;
    objectType = TypeSystem.get(java.lang.Object.class);
    TypeParams = new IType[] {objectType};
    // Builds DataMinimizer<Object> as the value type the auto-map needs.
    return Type.getParameterizedType(TypeParams);
  }
  
  /**
   * Returns the pooled row equal to row, cast to the caller's type, or row itself when pooling is
   * off or would break equality.
   */
  public OrderedPersistenceElement.OrderedPersistenceClass minimize(final LazyTypeResolver resolverT, final OrderedPersistenceElement.OrderedPersistenceClass row, final RateTableDefinition definition) {
    // Locks the table map, so lookup, creation of a table pool and the row pool update happen as
    // one step per call.
    synchronized (tables) {
      DataMinimizer tableMinimizer = tables.get(definition);
      java.lang.Object minimized = tableMinimizer.minimize(row);
      // A newly stored row shares its own values as well
      if (minimized == row) {
        row.minimize(this);
      }
      // A disabled pool hands back row itself and passes; only a different object that is null or
      // unequal is rejected and row kept.
      if (minimized != row && (minimized == null || !minimized.equals(row))) {
        PCLoggerCategory.RTM.warn("RowMinimizer failed to maintain equality between " + row + " and " + CommonServices.getCoercionManager().makeStringFrom(minimized));
        return row;
      }
      return (OrderedPersistenceElement.OrderedPersistenceClass)TypeAsTransformer.coerceValue(minimized, (IType)resolverT.get(), TypeVariableCoercer.instance());
    }
  }
  
  /**
   * Returns a shared instance equal to item, chosen by its runtime type; null stays null and
   * unhandled types come back unchanged.
   */
  public Comparable minimize(final LazyTypeResolver resolverT, Comparable item) {
    if (item == null) {
      return null;
    }
    Comparable _rVal_ = null;
    if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.get(java.lang.Boolean.class), TypeSystem.getFromObject(item))) {
      // Rebuilding from the primitive boxes through Boolean.valueOf, which yields the canonical
      // TRUE or FALSE instance.
      _rVal_ = (Comparable)(TypeAsTransformer.coerceValue(((java.lang.Boolean)item).booleanValue(), (IType)resolverT.get(), TypeVariableCoercer.instance()));
    } else if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.get(Integer.class), TypeSystem.getFromObject(item))) {
      // Values from -128 to 127 come from the Integer.valueOf cache, so 5 needs no pool entry,
      // while 1000 is looked up in intData.
      _rVal_ = (Comparable)(((((java.lang.Integer)item)).intValue() >= -128 && (((java.lang.Integer)item)).intValue() < 128) ? TypeAsTransformer.coerceValue(java.lang.Integer.valueOf((((java.lang.Integer)item)).intValue()), (IType)resolverT.get(), TypeVariableCoercer.instance()) : TypeAsTransformer.coerceValue(intData.minimize((java.lang.Integer)item), (IType)resolverT.get(), TypeVariableCoercer.instance()));
    } else if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.get(java.util.Date.class), TypeSystem.getFromObject(item))) {
      // Dates are passed through without pooling.
      _rVal_ = (Comparable)(TypeAsTransformer.coerceValue(((java.util.Date)item), (IType)resolverT.get(), (ICoercer)null));
    } else if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.get(BigDecimal.class), TypeSystem.getFromObject(item))) {
      // Pooling follows BigDecimal.equals, which compares scale, so 1.0 and 1.00 end up as
      // separate entries.
      _rVal_ = (Comparable)(TypeAsTransformer.coerceValue(decData.minimize((BigDecimal)item), (IType)resolverT.get(), TypeVariableCoercer.instance()));
    } else if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.get(java.lang.String.class), TypeSystem.getFromObject(item))) {
      _rVal_ = INTERN_STRINGS ? (Comparable)(TypeAsTransformer.coerceValue(((java.lang.String)item).intern(), (IType)resolverT.get(), TypeVariableCoercer.instance())) : (Comparable)(TypeAsTransformer.coerceValue(strData.minimize((java.lang.String)item), (IType)resolverT.get(), TypeVariableCoercer.instance()));
    } else if (GosuRuntimeMethods.isStructurallyAssignable(TypeSystem.getByFullName("gw.rating.rtm.domain.RowMinimizer.Minimizable", "_default_"), TypeSystem.getFromObject(item))) {
      // A Minimizable that became the stored copy is asked to minimize itself with this minimizer;
      // one already pooled was handled when first stored.
      _rVal_ = (Comparable)(TypeAsTransformer.coerceValue(otherData.minimize((gw.rating.rtm.domain.RowMinimizer.Minimizable)item), (IType)resolverT.get(), TypeVariableCoercer.instance()));
      if (_rVal_ == TypeAsTransformer.coerceValue(((gw.rating.rtm.domain.RowMinimizer.Minimizable)item), (IType)resolverT.get(), (ICoercer)null)) {
        ((gw.rating.rtm.domain.RowMinimizer.Minimizable)item).minimize(this);
      }
    } else {
      _rVal_ = item;
    }
    // Same equality guard as for rows: an unequal or null replacement is logged and the original
    // item returned.
    if ((_rVal_ != item && (_rVal_ == null || item == null || !_rVal_.equals(item)))) {
      PCLoggerCategory.RTM.warn("RowMinimizer failed to maintain equality between " + item + " and " + _rVal_);
      return item;
    }
    return _rVal_;
  }
  
  /**
   * Logs figures for each table pool, then the four value pools; pools that are disabled log
   * nothing.
   */
  public void stats() {
    Map<entity.RateTableDefinition, DataMinimizer<java.lang.Object>> tableMinimizers;
    tableMinimizers = tables;
    Procedure1 printer;
    printer = new Procedure1() {
      @Override
      public void invoke(java.lang.Object value) {
        ((DataMinimizer)value).printStats();
      }
    };
    CoreMapEnhancement.eachValue(tableMinimizers, printer);
    strData.printStats();
    decData.printStats();
    intData.printStats();
    otherData.printStats();
  }
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
  /**
   * Creates the row minimizer for a rate table definition.
   */
  public class TableRowMinimizerFactory extends Function1 {
    static {
      GosuClassPathThing.init();
    }
    
    @Override
    public final Object invoke(java.lang.Object definition) {
      // Requests pooling; whether it ends up on still depends on the config parameter and on the
      // rate table count query.
      return new TableRowMinimizer((entity.RateTableDefinition)definition, true);
    }
  }
  /**
   * Implemented by pooled objects that hold further values; minimize is called on an instance when
   * it becomes the stored copy in otherData.
   */
  public interface Minimizable extends IGosuClassObject {
    /**
     * Initialising this constant runs class path setup when the interface itself is initialised.
     */
    boolean begin$ = begin$(); static boolean begin$() { GosuClassPathThing.init(); return true; }
    void minimize(RowMinimizer minimizer);
  }
  /**
   * HashMap from each value to its canonical instance, so sharing relies on V's equals and
   * hashCode.
   */
  private static class DataMinimizer<V extends java.lang.Object> extends java.util.HashMap<V, V> implements IGosuClassObject {
    /**
     * Number of lookups that returned an already stored instance.
     */
    int _sharedCount;
    /**
     * Protected so TableRowMinimizer can switch pooling off after its construction-time query.
     */
    protected boolean _enabled;
    final LazyTypeResolver resolverV;
    
    static {
      GosuClassPathThing.init();
    }
    
    public DataMinimizer(LazyTypeResolver resolverV1, boolean enabled) {
      resolverV = resolverV1;
      _enabled = enabled;
      _sharedCount = 0;
    }
    
    public boolean isIsEnabled() {
      return _enabled;
    }
    
    /**
     * Disabled or null input returns v; a hit returns the stored instance and counts a share; a
     * miss stores v as its own canonical copy and returns it.
     */
    public V minimize(V v) {
      if (!_enabled || (v == null)) {
        return v;
      }
      V _rVal_ = get(v);
      if (_rVal_ != null) {
        _sharedCount++;
        return _rVal_;
      }
      put(v, v);
      return v;
    }
    
    public int getmemoryUsageEst() {
      // Charges 40 bytes per stored entry, so 1,000 distinct values are estimated at 40,000 bytes.
      return size() * HASH_NODE_SIZE_EST;
    }
    
    public int getsuccessfulShares() {
      return _sharedCount;
    }
    
    public String gettypeName() {
      IType rt = (IType)resolverV.get();
      // Yields null when the resolver gives no type.
      return (rt == null ? (java.lang.String) null : rt.getName());
    }
    
    public void printStats() {
      if (isIsEnabled()) {
        PCLoggerCategory.RTM.info("Data minimization on type " + gettypeName() + ": shared " + getsuccessfulShares() + " times at approximate cost of " + getmemoryUsageEst() + " bytes");
      }
    }
    
    @Override
    public IType getIntrinsicType() {
      IType baseType = GosuRuntimeMethods.getType(this);
      IType TypeParam = null;
      TypeParam = (IType)resolverV.get();
      return baseType.getParameterizedType(TypeParam);
    }
  }
  /** Data minimizer that also estimates the memory saved by sharing. */
  private static class SizeAwareDataMinimizer<V extends java.lang.Object> extends DataMinimizer<V> implements IGosuClassObject {
    /**
     * Byte estimate credited for each successful share.
     */
    int _size;
    final LazyTypeResolver resolverV;
    
    static {
      GosuClassPathThing.init();
    }
    
    private static IType resolvedType(LazyTypeResolver resolverV) {
      return (IType)resolverV.get();
    }
    
    public SizeAwareDataMinimizer(LazyTypeResolver resolverV1, int size, boolean enabled) {
      // The parent is given its own lazy resolver that resolves through the same source, so both
      // resolve the same type.
      super(new LazyTypeResolver(() -> resolvedType(resolverV1)), enabled);
      resolverV = resolverV1;
      _size = size;
    }
    
    @Override
    public void printStats() {
      if (isIsEnabled()) {
        // Savings are shares times size minus entries times 40; for strings, 100 shares and 50
        // entries give 4,000 - 2,000 = 2,000 bytes, and the figure can be negative.
        PCLoggerCategory.RTM.info(("Data sharing on type " + gettypeName() + " saved at least ") + (getsharedSizeEst() - getmemoryUsageEst()) + " bytes.");
      }
    }
    
    public int getsharedSizeEst() {
      return _size * getsuccessfulShares();
    }
    
    @Override
    public IType getIntrinsicType() {
      IType baseType = GosuRuntimeMethods.getType(this);
      IType TypeParam = null;
      TypeParam = (IType)resolverV.get();
      return baseType.getParameterizedType(TypeParam);
    }
  }
  /**
   * Row pool for one rate table definition, enabled only when compaction is configured and several
   * matching rate tables exist.
   */
  private static class TableRowMinimizer extends DataMinimizer<OrderedPersistenceElement.OrderedPersistenceClass> implements IGosuClassObject {
    String tableName;
    
    static {
      GosuClassPathThing.init();
    }
    
    private IType rateTableType() {
      return TypeSystem.getByFullName("entity.RateTable", "_default_");
    }
    
    private static boolean compactEnabled() {
      java.lang.Boolean compactData = (PCConfigParameters.RateTableCompactData == null) ? (java.lang.Boolean)null : (java.lang.Boolean)PCConfigParameters.RateTableCompactData.getValue();
      return compactData != null && compactData.booleanValue();
    }
    
    public TableRowMinimizer(final RateTableDefinition definition, boolean dataMinimizingEnabled) {
      // Starts enabled only if both the caller asks for it and RateTableCompactData is true.
      super(new SimpleTypeLazyTypeResolver("gw.rating.rtm.domain.OrderedPersistenceElement.OrderedPersistenceClass", "_default_"), dataMinimizingEnabled && compactEnabled());
      // A null definition leaves tableName null.
      tableName = ((definition == null) ? (java.lang.String) null : definition.getTableName());
      // The count query runs only when pooling is still possible, so a disabled setup causes no
      // database access.
      if (isIsEnabled()) {
        final LazyTypeResolver RateTable__Lazy = new LazyTypeResolver(this::rateTableType);
        Query ResultQuery = GWQueryCoreEnhancement.make(RateTable__Lazy, TypeSystem.getByFullName("entity.RateTable", "_default_"));
        // Rate tables of this definition without a reference table
        Restriction DefinitionRestriction;
        // Restricts to rate tables whose Definition equals this definition.
        DefinitionRestriction = GWISimpleQueryBuilderCoreEnhancement.compare(ResultQuery, new PropertyReference(TypeSystem.getByFullName("entity.RateTable", "_default_"), "Definition"), Relop.Equals, definition);
        Restriction RefTableRestriction;
        RefTableRestriction = GWISimpleQueryBuilderCoreEnhancement.compare(DefinitionRestriction, new PropertyReference(TypeSystem.getByFullName("entity.RateTable", "_default_"), "RefTable"), Relop.Equals, (java.lang.Object)null);
        int ForeignTableCount;
        ForeignTableCount = RefTableRestriction.select().getCount();
        // With 0 or 1 matching table pooling is switched off and minimize returns rows unchanged;
        // 2 or more keep it on.
        _enabled = ForeignTableCount > 1;
        PCLoggerCategory.RTM.info("Row Minimizer for table " + tableName + " is " + (_enabled ? "enabled" : "DISABLED"));
      }
    }
    
    @Override
    public void printStats() {
      if (isIsEnabled()) {
        PCLoggerCategory.RTM.info("Row sharing on table " + tableName + ": shared " + getsuccessfulShares() + " rows.");
        PCLoggerCategory.RTM.info("The memory overhead for this sharing is approximately " + getmemoryUsageEst() + " bytes.");
      }
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
