/*
 * Parses the lookup-table XML on start and answers lookups by running each table's query for a
 * root object and effective date. It builds lookup contexts by merging the lookups of one or more
 * tables, and caches those contexts in a size- and time-bounded Guava cache. The cache key is
 * derived from the values the tables read off the root, not from the root itself. start or
 * clearCaches must run before getLookupContext, since the cache is only created there. stop
 * empties the cache and drops the parsed tables.
 */
package com.elnovio.pc.system.lookuptables;

import com.google.common.base.Optional;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.commons.xml.parser.ConfigParser;
import com.elnovio.commons.xml.parser.LoggingConfigErrorContext;
import com.elnovio.modules.key.SingleFileKey;
import com.elnovio.pc.domain.lookups.LookupContext;
import com.elnovio.pl.config.PLConfigResourceKeys;
import com.elnovio.pl.system.dependency.ImInUrData;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.server.config.manager.SystemConfiguration;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Lookup;

import gw.api.database.Query;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.system.PCConfigParameters;
import gw.api.system.PCLoggerCategory;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.internal.ext.org.apache.commons.collections.keyvalue.MultiKey;
import gw.lang.reflect.ClassUtil;
import gw.lang.reflect.java.IJavaClassInfo;
import gw.pl.logging.LoggerCategory;
import gw.pl.util.ArgCheck;
import gw.pl.util.Assert;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class LookupTableManagerImpl<T extends LookupContext, S extends Lookup>  implements LookupTableManager<T, S>, ImInUrData {

  public LookupTableManagerImpl(SingleFileKey lookupTablesXml) {
    _lookupTablesXML = lookupTablesXml;
  }

  protected LookupTables _lookupTables;
  private SingleFileKey _lookupTablesXML;

  /**
   * Passed to the Guava cache as its concurrency level.
   */
  final static int NUM_BUCKETS = 10;
  /**
   * Created on the first clearCaches call and only emptied afterwards; volatile so other threads
   * see the assigned instance.
   */
  volatile LRUCache _cache;

  /**
   * Counts performDBLookup calls since the last clearCaches, always read and written under
   * _numDBLookupsLock.
   */
  private int _numDBLookups;
  private final Object _numDBLookupsLock = new Object();


  @Override
  public S[] lookup(String tableCode, Object valuePathRoot, Date effectiveDate) {
    return lookup(tableCode, valuePathRoot, effectiveDate, getLookupQuery(tableCode, valuePathRoot, effectiveDate));
  }

  @Override
  public Query getLookupQuery(String tableCode, Object valuePathRoot, Date effectiveDate) {
    return getExistingLookupTable(tableCode).getLookupQuery(valuePathRoot, effectiveDate, true);
  }

  @Override
  public S[] lookup(String tableCode, Object valuePathRoot, Date effectiveDate, Query query) {
    return lookup(tableCode, valuePathRoot, effectiveDate, query, false);
  }

  protected S[] lookup(String tableCode, Object valuePathRoot, Date effectiveDate, Query query, boolean isAlternativeMatchesSearch) {

    LookupTable lookupTable = getExistingLookupTable(tableCode);

    ArgCheck.nonNull(valuePathRoot, "valuePathRoot");
    ArgCheck.nonNull(effectiveDate, "effectiveDate");
    // The query's entity type must be assignable to the table's lookup intrinsic type; otherwise a
    // message naming both types is passed to the check.
    Assert.check(TypeUtil.isNominallyOrStructurallyAssignable(lookupTable.getLookupIntrinsicType(), query.getEntityType()) ? null : "Query type must be of type " + lookupTable.getLookupIntrinsicType() + ", but got " + query.getEntityType());

    Set<S> queryResult = performDBLookup(lookupTable, valuePathRoot, effectiveDate, query, isAlternativeMatchesSearch);

    // convert the returned Set of Lookups into an Array of them (a generic array of S)
    IJavaClassInfo classInfo = ((IEntityTypeInternal) lookupTable.getLookupIntrinsicType()).getBackingClassInfo();
    // The array is created with the concrete backing class of the table's lookup entity, so
    // callers get a correctly typed array. Its exact size lets toArray fill it in place.
    S[] initArray = (S[]) (Lookup[]) Array.newInstance(classInfo.getBackingClass(), queryResult.size());
    S[] retArray = queryResult.toArray(initArray);

    return retArray;
  }

  private Set<S> performDBLookup(LookupTable lookupTable, Object valuePathRoot, Date effectiveDate, Query query, boolean isAlternativeMatchesSearch) {
    synchronized (_numDBLookupsLock) {
      _numDBLookups++;
    }
    return lookupTable.lookup(valuePathRoot, effectiveDate, query, isAlternativeMatchesSearch);
  }

  @Override
  public T getLookupContext(String tableCode, Object valuePathRoot, Date effectiveDate) {
    return getLookupContext(Collections.singleton(tableCode), valuePathRoot, effectiveDate);
  }

  @Override
  public T getLookupContext(Set<String> tableCodes, Object valuePathRoot, Date effectiveDate) {
    // Contexts are shared between any roots that yield equal filter and dimension values for the
    // same sorted table codes and effective date. On a miss, the cache builds one through
    // buildContextDirectly.
    LRUCacheKey key = new LRUCacheKey(tableCodes, valuePathRoot, effectiveDate, this);
    T context = _cache.get(key);
    return context;
  }

  /**
   * Always queries the database and bypasses the cache. Lookups from each table are appended to a
   * single new context in the set's iteration order.
   */
  protected T buildContextDirectly(Set<String> tableCodes, Object valuePathRoot, Date effectiveDate) {
    T context = createContextInstance();
    for (String tableCode : tableCodes) {
      addToLookupContext(context, tableCode, valuePathRoot, effectiveDate);
    }
    return context;
  }

  protected abstract T createContextInstance();

  protected void addToLookupContext(T lookupContext, String tableCode, Object valuePathRoot, Date effectiveDate) {
    S[] lookups = lookup(tableCode, valuePathRoot, effectiveDate);
    for (S lookup : lookups) {
      lookupContext.addLookup(lookup);
    }
  }

  @Override
  public LookupTable<S> getLookupTable(String tableCode) {
    // Null for an unknown name: the product model's verification reports it as an issue.
    return _lookupTables.getLookupTableForTypekey(tableCode);
  }

  @Override
  public void clearCaches() {
    synchronized (_numDBLookupsLock) {
      _numDBLookups = 0;
    }
    // The first call sizes the cache from a configuration parameter, or uses 1000 when no system
    // configuration is available. Later calls keep the same instance and only invalidate its
    // entries.
    if(this._cache == null) {
      SystemConfiguration systemConfiguration = ServerDependencies.getSystemConfiguration();
      int cacheSize;
      if(systemConfiguration == null) {
        cacheSize = 1000;
      } else {
        cacheSize = (Integer) PCConfigParameters.AvailabilityContextCacheSize.getValue();
      }
      this._cache = new LRUCache(cacheSize, NUM_BUCKETS);
    } else {
      this._cache.clear();
    }
  }

  @Override
  public void start() throws Exception {
    File configFile = _lookupTablesXML.getFile();
    // With no config file, _lookupTables keeps its previous value, but the cache is still created
    // below.
    if ((configFile != null) && configFile.exists()) {
      PCLoggerCategory.PRODUCT_MODEL.debug("Lookup tables starting...");

      String configPackage = ClassUtil.getPackage(LookupTables.class);
      File xsdFile = PLConfigResourceKeys.LOOKUPTABLES_XSD.getFile();
      ConfigParser parser = new LookupTableConfigParser();
      // LookupTableConfigParser makes the parser produce LookupTableDimension objects for
      // Dimension elements.
      _lookupTables = (LookupTables) parser.parse(configFile, xsdFile, configPackage, null);

      PCLoggerCategory.PRODUCT_MODEL.debug("Lookup tables started.");
    }

    clearCaches(); // Creates the cache or drops any data already in it
  }

  @Override
  public boolean verify() {
    // Validation errors are logged under the CONFIG category, and any error count above zero
    // throws. A normal return is therefore always true.
    LoggingConfigErrorContext errorContext = new LoggingConfigErrorContext(LoggerCategory.CONFIG);
    _lookupTables.validate(errorContext);
    boolean valid = errorContext.getErrorCount() == 0;
    if (!valid) {
      throw new RuntimeException("Errors encountered in "
          + _lookupTablesXML.getName() + ". Please consult logs for specifics");
    }
    return valid;
  }

  @Override
  public List<LookupTable> getLookupTables() {
    return _lookupTables.getLookupTables();
  }

  /**
   * Gets a list of the names of all the lookup tables compatible with the specified lookup type and the owner type.
   *
   * @param lookupType the lookup (result) type.
   * @param ownerType the owner type.
   * @return a list of lookup table names.
   */
  @Override
  public ArrayList<String> getCompatibleLookupTableNames(final IEntityType lookupType, final IEntityType ownerType) {
    final ArrayList<String> validLookupTables = new ArrayList<String>();
    // Returns codes in the order of getLookupTables, and an empty list when no table applies.
    for (final LookupTable currTable : getLookupTables()) {
      if (currTable.appliesTo(lookupType, ownerType)) {
        validLookupTables.add(currTable.getCode());
      }
    }
    return validLookupTables;
  }

  @Override
  public void stop() throws Exception {
    // Clearing first resets the lookup counter and empties the cache, so no context built from the
    // old tables survives.
    clearCaches();
    _lookupTables = null;
    PCLoggerCategory.PRODUCT_MODEL.debug("Lookup tables stopped.");
  }

  int getNumDBLookups() {
    synchronized (_numDBLookupsLock) {
      return _numDBLookups;
    }
  }

  /**
   * Equality comes only from the derived MultiKey of table codes, path values and date. The raw
   * fields are kept so the cache loader can rebuild the context, and they also keep the root
   * referenced while the entry lives.
   */
  static class LRUCacheKey extends MultiKey {

    public final Set<String> tableCodes;
    public final Object valuePathRoot;
    public final Date effectiveDate;

    public LRUCacheKey(Set<String> tableCodes, Object valuePathRoot, Date effectiveDate, LookupTableManager manager) {
      super(createMultiKey(tableCodes, valuePathRoot, effectiveDate, manager));
      this.tableCodes = tableCodes;
      this.valuePathRoot = valuePathRoot;
      this.effectiveDate = effectiveDate;
    }

    /**
     * Sorting makes sets holding {"B","A"} and {"A","B"} produce the same key whatever their
     * iteration order. The effective date goes last and compares by its exact millisecond value.
     */
    private static Object[] createMultiKey(Set<String> tableCodes, Object valuePathRoot, Date effectiveDate, LookupTableManager manager) {
      List<Object> keys = new ArrayList<Object>();

      // sort the table codes before using them
      List<String> sortedTableCodes = new ArrayList<String>(tableCodes);
      Collections.sort(sortedTableCodes);

      for (String tableCode : sortedTableCodes) {
        keys.add(getKeyForTable(tableCode, valuePathRoot, manager));
      }
      keys.add(effectiveDate);
      return keys.toArray();
    }

    private static MultiKey getKeyForTable(String tableCode, Object valuePathRoot, LookupTableManager manager) {
      // An unknown code throws IllegalArgumentException here, before the cache is consulted.
      LookupTable lookupTable = manager.getExistingLookupTable(tableCode);
      List<Object> keys = new ArrayList<Object>();
      keys.add(tableCode);

      // add the values of the valuePathRoot that are used up the filter chain
      List<Filter> filters = lookupTable.getFilters();
      for (Filter filter : filters) {
        // Filter values enter the key as they are; only dimension values go through
        // getKeyForValue.
        keys.add(filter.getValuePathObject(valuePathRoot));
      }

      // add the values of the valuePathRoot that are used for dimensions in the key
      // Note - needs to go through the getKeyForValue method to convert any arrays into
      //        multiKeys rather than just the array alone (as that can lead to multiple
      //        keys for the same values)
      List<LookupTableDimension> dimensions = lookupTable.getDimensions();
      for (LookupTableDimension dimension : dimensions) {
        keys.add(getKeyForValue(dimension.getValuePathObject(valuePathRoot)));
      }
      return new MultiKey(keys.toArray(new Object[keys.size()]));
    }
  }

  /**
   * Arrays become a MultiKey of their distinct elements, sorted when the first element is
   * Comparable. For example, {"B","A","B"} and {"A","B"} both give MultiKey("A","B"). Null and
   * non-array values are returned unchanged.
   */
  static Object getKeyForValue(Object value) {
    if (value != null && value.getClass().isArray()) {
      // An array always compares as not equal, so need to convert to a list and then to a
      // MultiKey to make it equal
      Set<Object> valueSet = new HashSet<Object>();
      int length = Array.getLength(value);
      for (int i = 0; i < length; i++) {
        valueSet.add(Array.get(value, i));
      }

      // if the elements in the array are comparable, sort them once we have a set of them
      if (length > 0 && Array.get(value, 0) instanceof Comparable) {
        List<Comparable> valueList = new ArrayList<Comparable>();
        for (Object element : valueSet) {
          valueList.add((Comparable) element);
        }

        // sort the contents, then add them to the multiKey
        Collections.sort(valueList);
        return new MultiKey(valueList.toArray());
      } else {

        // otherwise just create the multi-key from the set
        return new MultiKey(valueSet.toArray());
      }
    } else {
      return value;
    }
  }

  /**
   * A LRU cache for use with between transactional contexts. Cache has a max size, at which point older items will be
   * evicted. It is also thread-safe.
   */
  class LRUCache {

    /**
     * Values are wrapped in Optional because a Guava loading cache cannot hold null; a null
     * context is stored as absent.
     */
    private LoadingCache<LRUCacheKey, Optional<T>> _cache;

    public LRUCache(int maxSize, int concurrencyLevel) {
      final Integer CACHE_EXPIRATION_TIME = (Integer) PCConfigParameters.AvailabilityContextCacheEntryExpirationTime.getValue();
      // Entries are dropped after the configured number of minutes without access, or evicted once
      // maxSize entries are held.
      _cache = CacheBuilder.newBuilder().expireAfterAccess(CACHE_EXPIRATION_TIME.intValue(), TimeUnit.MINUTES).concurrencyLevel(concurrencyLevel).maximumSize(maxSize).build(new CacheLoader<LRUCacheKey, Optional<T>>() {

        @Override
        public Optional<T> load(LRUCacheKey key) {
          T context = null;
          ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_AVAILABILITY_CACHE);
          frame.setPropertyValue("Key", key.toString());
          try {
            context = buildContextDirectly(key.tableCodes, key.valuePathRoot, key.effectiveDate);
          } finally {
            // The frame is popped in finally, so a failing build does not leave it on the profiler
            // stack.
            Profiler.pop(frame);
          }
          return Optional.fromNullable(context);
        }
      });
    }

    public T get(LRUCacheKey key) {
      try {
        // On a miss, the loader runs for this key. A failure is rethrown with the message of the
        // loader's own exception, which Guava wraps.
        return _cache.get(key).orNull();
      } catch (Exception ex) {
        throw new UserDisplayableException(ex.getCause().getMessage());
      }
    }

    public void put(LRUCacheKey key, T value) {
      // Stores directly without loading; Optional.of rejects a null value.
      _cache.asMap().put(key, Optional.of(value));
    }

    public void clear() {
      _cache.invalidateAll();
    }
  }

}
