/*
 * Answers rate table factor queries from an in-memory cache of each table's rows, partitioned by
 * how many input parameters the rows match on. A static Guava LoadingCache, keyed by the ID of the
 * table owning the factors, builds a CacheEntry on first access by loading and partitioning the
 * rows. Entries expire after a period without access, and they are invalidated when
 * RateTableUpdateMonitor reports that a table changed. queryMultipleFactors fetches the entry,
 * then filters the partition for the current active-operator count, trying one relaxation level
 * after another until extractFactors yields a result. Two proxy classes adapt Gosu blocks to the
 * listener interfaces the monitor and the cache expect.
 */
package gw.rating.rtm.query;

import com.google.common.base.Ticker;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.cache.RemovalCause;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import entity.RateBook;
import entity.RateTable;
import entity.RateTableDefinition;

import gw.api.system.PCLoggerCategory;
import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreThrowableEnhancement;
import gw.lang.function.IBlock;
import gw.lang.function.IProcedure1;
import gw.lang.function.Procedure1;
import gw.lang.ir.Internal;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Key;
import gw.rating.flow.util.QueryUtils;
import gw.rating.rtm.RateTableEnhancement;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.matchop.StatelessMatchOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import typekey.RowUniformityStatus;

public class StatelessMemoryQuery extends gw.rating.rtm.query.AbstractStatelessQuery implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  /**
   * Together with CACHE_TIMEOUT_UNIT this sets a 36-hour idle expiry. Both are read only when
   * initRowCache builds a cache, so a change takes effect at the next build or replacement.
   */
  public static long CACHE_TIMEOUT = 36;

  public static TimeUnit CACHE_TIMEOUT_UNIT = TimeUnit.HOURS;

  /**
   * Registered with RateTableUpdateMonitor on each cache build. Evicting on each reported update
   * makes the next lookup reload the rows. It is declared before _cache so that it is already
   * non-null when the static initializer of _cache runs initRowCache.
   */
  static IProcedure1 updateListener = new Procedure1() {
    public final void invoke(Object arg) {
      final RateTable t = (RateTable) arg;
      PCLoggerCategory.RTM.debug((("Evicting cache entry for rate table ") + (CommonServices.getCoercionManager().makeStringFrom(t))));
      evict(t);
    }
  };

  /**
   * Built at class load with concurrency level 16, no replacement, the default logging removal
   * listener and the system ticker. _cache is still null at this point, so initRowCache builds a
   * new cache.
   */
  static LoadingCache<Key, gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry> _cache = initRowCache(Integer.valueOf(16), Boolean.valueOf(false), null, null);

  /**
   * Builds a new cache only when none exists or _replace is true; otherwise it returns the
   * existing one untouched. On any Throwable it logs the message and stack trace and returns
   * whatever _cache currently holds, which is null if the very first build failed.
   */
  public static LoadingCache<Key, gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry> initRowCache(Integer _concurrency, boolean _replace, RemovalListener<Key, gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry> _removalListener, Ticker _ticker) {
      try {

        if (_cache == null || _replace) {
          PCLoggerCategory.RTM.info((_replace ? "Replacing" : "Creating") + " RTM row cache");
          // With the defaults this logs 36 h × 3600 s × 10^9 = 129,600,000,000,000 ns.
          PCLoggerCategory.RTM.info("Cache timeout (in nanoseconds): " + CACHE_TIMEOUT_UNIT.toNanos(CACHE_TIMEOUT));

          // addUpdateListener is not directly accessible, so it is invoked through the Gosu runtime
          GosuRuntimeMethods.invokeMethod(RateTableUpdateMonitor.class, "addUpdateListener",
              new Class[] {RateTableUpdateMonitor.UpdateListener.class}, null,
              new Object[] {updateListener == null ? null : new gw.rating.rtm.query.StatelessMemoryQuery.UpdateListenerProxy(updateListener)});

          // Access-based expiry restarts the clock on every read, so a table that is queried
          // regularly stays cached until an update evicts it.
          CacheBuilder cacheBuilder = CacheBuilder.newBuilder().expireAfterAccess(CACHE_TIMEOUT, CACHE_TIMEOUT_UNIT);
          // With no caller-supplied listener, a default one logs each removed entry with its
          // removal cause at debug level.
          if (_removalListener == null) {
            Procedure1 removalBlock = new Procedure1() {
              public final void invoke(Object arg) {
                final RemovalNotification rn = (RemovalNotification) arg;
                PCLoggerCategory.RTM.debug(("Removed ") + rn + (", reason ") + (rn == null ? (RemovalCause) null : rn.getCause()));
              }
            };

            cacheBuilder.removalListener(removalBlock == null ? null : new gw.rating.rtm.query.StatelessMemoryQuery.RemovalListenerProxy(removalBlock));
          } else {
            cacheBuilder.removalListener(_removalListener);
          }
          // A supplied Ticker replaces the system clock for expiry timing, so time can be advanced
          // without real waiting.
          if (_ticker != null) {
            cacheBuilder = cacheBuilder.ticker(_ticker);
          }
          if (_concurrency != null) {
            cacheBuilder = cacheBuilder.concurrencyLevel(_concurrency == null ? 0 : _concurrency);
          }
          // On a miss the loader constructs a CacheEntry, which reads and partitions the table's
          // rows. Errors thrown there reach getUnchecked callers as unchecked exceptions.
          _cache = cacheBuilder.build(new CacheLoader<Key, gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry>() {
            public gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry load(Key id) {
              final gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry entry = new gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry(id);
              return entry;
            }
          });
        }
        return _cache;
      } catch (final Throwable t) {
        PCLoggerCategory.RTM.error(("Exception occured in initRowCache: ") + (t == null ? (String) null : t.getMessage()));
        PCLoggerCategory.RTM.error(t == null ? (String) null : CoreThrowableEnhancement.getStackTraceAsString(t));
        return _cache;
      }
    }

  @Internal
  static void cleanCache() {
      // Runs pending expiry and removal work now, rather than waiting for Guava to do it during
      // later cache activity.
      _cache.cleanUp();
    }

  @Internal
  static gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry getCachedRows(RateTable table) {
      final RateTable owningTable = table == null ? (RateTable) null : RateTableEnhancement.getTableOwningFactors(table);
      final gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry entry = _cache.getUnchecked(owningTable == null ? (Key) null : owningTable.getID());
      if ((entry == null ? (Date) null : entry.getDate())
                .before(owningTable == null ? (Date) null : owningTable.getUpdateTime())) {
        final RateBook book = table == null ? (RateBook) null : table.getRateBook();
        throw new IllegalStateException(((("Cache entry for ") + (table == null ? (String) null : table.getDisplayName())) + (" in book ")) + (book == null ? (String) null : book.getDisplayName()) + (" is out of date and should have been evicted."));
      }
      return entry;
    }

  @Internal
  static void evict(RateTable table) {
      final RateTable owningTable = table == null ? (RateTable) null : RateTableEnhancement.getTableOwningFactors(table);
      _cache.invalidate(owningTable == null ? (Key) null : owningTable.getID());
    }

  public StatelessMemoryQuery(RateTable table) {
      super(table);
    }

  protected boolean isInterpolationIsOrdered() {
    return true;
  }

  /**
   * Narrows the cached rows operator by operator at the current relaxation level. It returns the
   * first non-null factor map, or a new empty map when nothing matched. Parameters must be checked
   * and the active-op count reset before the cache is read.
   */
  public Map<String, Object> queryMultipleFactors(RateTable baseRateTable, Comparable<Object>[] inputParams, List<String> factorCodes) {
      /*
       * reset the active op count and check the input parameters
       */
      resetNumActiveOpsAndCheckInputParams(baseRateTable, inputParams);

      preRelax(inputParams);

      /*
       * get the cached rows of the table owning the factors
       */
      gw.rating.rtm.query.StatelessMemoryQuery.CacheEntry entry = getCachedRows(baseRateTable);

      // Stays null if the loop body never runs, which leads to the empty-map return below.
      Map<String, Object> factors = null;

      // Each pass reads the partition for the current getNumActiveOps value. relaxQuery changes
      // that state before the next pass.
      while (!isIsFullyRelaxed()) {
        /*
         * Get the list of rows for the number of match operators in the current filter set.
         */
        List<OrderedPersistenceAdapter> results = (List<OrderedPersistenceAdapter>) (entry == null ? (Map) null : entry.getRows()).get(getNumActiveOps());

        /*
         * Only attempt to filter with the match operations if there are any
         * rows for this number of match operators.
         */
        if (results != null) {
          List<gw.rating.rtm.matchop.StatelessMatchOperator> matchOperators = getMatchOps();
          int numActiveOps = getNumActiveOps();
          int[] sortingOrder = StatelessMatchOperatorListEnhancement.getSortOrder(matchOperators, numActiveOps);
          for (int i = 0; i < sortingOrder.length; i++) {
            int matchOpIndex = sortingOrder[i];
            StatelessMatchOperator operator = (StatelessMatchOperator) getMatchOps().get(matchOpIndex);
            // The parameter is taken by the operator's original index, so parameters stay paired
            // with their operators despite the reordering.
            Comparable<Object> param = inputParams == null ? (Comparable) null : (Comparable) inputParams[matchOpIndex];
            // Each operator filters the previous operator's output. The normalized flag comes from
            // the entry and defaults to false when it is unset.
            results = operator.filter(results, param, entry == null || entry.isNormalized() == null ? false : entry.isNormalized());
            // Merging is skipped after the last operator in the sorted order and whenever
            // filtering left null.
            if (results != null && i < getNumActiveOps() - 1) {
              gw.rating.rtm.matchop.SubrangeMerger merger = operator.getSubrangeMerger(getMatchOps(), sortingOrder, entry == null || entry.isNormalized() == null ? false : entry.isNormalized());
              if (merger != null) {
                results = merger.findAndMergeSubranges(results, getNumActiveOps());
              }
            }
          }
        }
        /*
         * extract the requested factor values from the matching row
         */
        factors = extractFactors(baseRateTable == null ? (RateTableDefinition) null : baseRateTable.getDefinition(), results, factorCodes, inputParams);
        // A non-null map ends the search. Null means this relaxation level found no match, so the
        // query is relaxed and tried again.
        if (factors != null) {
          break;
        }

        /*
         * If we didn't find the current filter set, set up to search
         * based on the next relaxed filter set.
         */
        relaxQuery();
      }

      // Because && binds tighter than ||, this is true when factors is null, or when it is empty
      // and the rows map holds no list under key 0.
      if (factors == null || factors.size() == 0 && (entry == null ? (Map) null : entry.getRows()).get(0) == null) {
        RateBook book = baseRateTable == null ? (RateBook) null : baseRateTable.getRateBook();
        PCLoggerCategory.RTM.warn("No results found for Rate Table Query [book=" + (book == null ? (String) null : book.getDisplayName()) + "; table=" + (baseRateTable == null ? (String) null : baseRateTable.getDisplayName()) + "; params=" + CoreArrayEnhancement.join(inputParams, ",") + "]");

        if (PCLoggerCategory.RTM == null ? false : PCLoggerCategory.RTM.isDebugEnabled()) {
          PCLoggerCategory.RTM.debug("Cache entry contains:");
          // Counts down from the parameter count to 0 inclusive. With 3 parameters it logs
          // partitions 3, 2, 1 and 0.
          for (int j = inputParams == null ? 0 : inputParams.length; j >= 0; j--) {
            List<OrderedPersistenceAdapter> rowsForCount = (List<OrderedPersistenceAdapter>) (entry == null ? (Map) null : entry.getRows()).get(j);
            PCLoggerCategory.RTM.debug(("   ") + (rowsForCount == null ? 0 : rowsForCount.size()) + (" entries with ") + j + (" input parameters"));
            if (rowsForCount != null) {
              for (OrderedPersistenceAdapter result : rowsForCount) {
                PCLoggerCategory.RTM.debug(("      ") + result);
              }
            }
          }
        }

        // Callers get an empty mutable map rather than null when no match was found.
        return new HashMap<String, Object>();
      }

      return factors;
    }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Snapshot of one owning table's rows: the partitions, the owner's update time when they were
   * loaded, and whether the rows were normalized.
   */
  public static class CacheEntry implements IGosuClassObject {
    /**
     * The key is the number of input parameters the rows in that list match on.
     */
    Map<Integer, List<gw.rating.rtm.domain.OrderedPersistenceAdapter>> _rows;

    /**
     * getCachedRows compares this against the owner's current update time to detect a stale entry.
     */
    Date _date;

    Boolean _rowsNormal;

    public CacheEntry(Key tableID) {
      RateTable table = QueryUtils.loadReadOnlyRateTableByKey(tableID);

      PCLoggerCategory.RTM.debug((("Rate table cache miss: owning table ") + (table == null ? (RateTable) null : RateTableEnhancement.getTableOwningFactors(table) == null ? (String) null
          : RateTableEnhancement.getTableOwningFactors(table).getDisplayName())));

      List<gw.rating.rtm.domain.OrderedPersistenceAdapter> rows = new DatabaseRowLoader().loadRows(table);

      Map<Integer, List<gw.rating.rtm.domain.OrderedPersistenceAdapter>> partitions = null;
      List<gw.rating.rtm.matchop.StatelessMatchOperator> matchOperators = getMatchOperators(table == null ? (RateTableDefinition) null : table.getDefinition());
      boolean normalized = false;
      try {
        // Normalization is attempted only for non-uniform tables that do not have the
        // reduce-memory-usage setting turned on.
        boolean normalize = RowUniformityStatus.TC_NONUNIFORM.equals(table == null ? (RowUniformityStatus) null : table.getRowUniformityStatus())
            && !(table == null || table.isReduceMemoryUsage() == null ? false : table.isReduceMemoryUsage());
        partitions = new gw.rating.rtm.query.StatelessRowLoadUtil().getPartitionedOrderedRowsMap(matchOperators, rows, normalize);
        // Rows count as normalized if they were normalized here or the table is already uniform.
        normalized = normalize || RowUniformityStatus.TC_UNIFORM.equals(table == null ? (RowUniformityStatus) null : table.getRowUniformityStatus());
      } catch (StatelessRowLoadUtil.PartitionAbortedException pae) {
        // If partitioning aborts, the rows are partitioned again without normalization, and
        // normalized keeps its false value.
        partitions = new StatelessRowLoadUtil().getPartitionedOrderedRowsMap(matchOperators, rows, false);
      }

      if (!partitions.containsKey(0)) {
        //
        // Always provide a (possibly empty) row list for zero input parameters.
        //
        partitions.put(0, new ArrayList<gw.rating.rtm.domain.OrderedPersistenceAdapter>());
      }
      // The map itself cannot be changed by threads sharing the entry, but the lists inside it are
      // not wrapped.
      setRows(Collections.unmodifiableMap(partitions));
      // Records the owner's update time as of this load, which getCachedRows later uses to detect
      // staleness.
      setDate(table == null || RateTableEnhancement.getTableOwningFactors(table) == null ? (Date) null : RateTableEnhancement.getTableOwningFactors(table).getUpdateTime());
      setNormalized(normalized);

      PCLoggerCategory.RTM.debug((("Rate table cache populated: owning table ") + (table == null ? (RateTable) null : RateTableEnhancement.getTableOwningFactors(table) == null ? (String) null
          : RateTableEnhancement.getTableOwningFactors(table).getDisplayName())));
    }

    public Map<Integer, List<gw.rating.rtm.domain.OrderedPersistenceAdapter>> getRows() {
      return _rows;
    }

    public void setRows(Map<Integer, List<gw.rating.rtm.domain.OrderedPersistenceAdapter>> value) {
      _rows = value;
    }

    public Date getDate() {
      return _date;
    }

    public void setDate(Date value) {
      _date = value;
    }

    public Boolean isNormalized() {
      return _rowsNormal;
    }

    public void setNormalized(Boolean value) {
      _rowsNormal = value;
    }

    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Adapts a Gosu block to RateTableUpdateMonitor.UpdateListener by passing the updated table to
   * the block as its only argument.
   */
  public static class UpdateListenerProxy implements RateTableUpdateMonitor.UpdateListener, IGosuClassObject {
    static final String TYPE_NAME = "gw.rating.rtm.query.RateTableUpdateMonitor.UpdateListener";

    final IBlock _block;

    public UpdateListenerProxy(IBlock block) {
      _block = block;
    }

    public String toString() {
      return _block.toString();
    }

    public void updated(RateTable p0) {
      _block.invokeWithArgs(new RateTable[] {p0});
    }

    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Adapts a Gosu block to Guava's RemovalListener by forwarding each removal notification to the
   * block as its only argument.
   */
  public static class RemovalListenerProxy implements RemovalListener<Object, Object>, IGosuClassObject {
    static final String TYPE_NAME = "com.google.common.cache.RemovalListener<java.lang.Object, java.lang.Object>";

    final IBlock _block;

    public RemovalListenerProxy(IBlock block) {
      _block = block;
    }

    public String toString() {
      return _block.toString();
    }

    public void onRemoval(RemovalNotification<Object, Object> p0) {
      _block.invokeWithArgs(new RemovalNotification[] {p0});
    }

    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
