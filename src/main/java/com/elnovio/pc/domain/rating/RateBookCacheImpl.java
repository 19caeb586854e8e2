package com.elnovio.pc.domain.rating;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.cache.CacheChangeBatch;
import com.elnovio.pl.system.cache.RarelyChangingBeanDataCache;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;

import gw.api.rating.cache.RateBookCache;
import gw.api.system.PCConfigParameters;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A cache of rate book and calc routine definitions
 */
public class RateBookCacheImpl extends RarelyChangingBeanDataCache<RateBookCacheState> implements RateBookCache
{
  static RateBookCacheImpl _instance;

  /**
   * Creates the singleton only once; calling again re-registers that same instance with
   * PCDependencies.
   */
  public static void init() {
    if (_instance == null) {
      _instance = new RateBookCacheImpl();
    }
    PCDependencies.setRateBookCache(_instance);
  }

  /**
   * Finds all rate book definitions
   * @return a list of rate book definitions
   */
  public List<RateBook> getAllRateBooks() {
    // Callers get clones added to the shared read-only bundle, never the cached beans themselves,
    // so every call adds fresh copies.
    return cloneList(getCacheState().getAllRateBooks(), ReadOnlyBundle.getSharedInstance());
  }

  /**
   * Given a line return the rate books associated with that line, and rate book definitions not tied to any
   * specific line.
   * @param line the policy line code
   * @return a list of rate book definitions
   */
  public List<RateBook> findRateBooksForLine(String line) {
    return cloneList(getCacheState().findRateBooksForLine(line), ReadOnlyBundle.getSharedInstance());
  }

  /**
   * Given a set of lines return the rate books associated with those lines, and rate book definitions not tied to any
   * specific line.
   * @param lineCodes the policy line codes
   * @return a list of rate book definitions
   */
  public List<RateBook> findRateBooksForMultipleLines(String[] lineCodes) {
    return cloneList(getCacheState().findRateBooksForMultipleLines(lineCodes), ReadOnlyBundle.getSharedInstance());
  }

  /**
   * Loads a rate table into the shared read-only bundle
   * @param id the key of the rate table
   * @return the read-only rate table
   */
  public RateTable loadReadOnlyRateTableByID(Key id) {
    // Rate tables are not held in this cache; the bean is loaded straight into the shared bundle
    // and not cloned.
    return (RateTable)ReadOnlyBundle.getSharedInstance().loadBean(id);
  }

  public CalcRoutineDefinition getCalcRoutine(Key rateBookID, String calcRoutineCode) {
    return cloneIfNotNull(getCacheState().getMatchingCalcRoutinesFromRateBook(rateBookID, calcRoutineCode),
        ReadOnlyBundle.getSharedInstance());
  }


  /**
   * A null collection yields an empty list rather than null.
   */
  private List<RateBook> cloneList(Collection<RateBook> defs, Bundle bundle) {
    List<RateBook> vals = new ArrayList<>();
    if (defs != null) {
      for (RateBook d : defs) {
        vals.add(cloneIfNotNull(d, bundle));
      }
    }
    return vals;
  }

  private RateBook cloneIfNotNull(RateBook def, Bundle bundle) {
    if (def == null) {
      return null;
    }
    RateBook newDef = (RateBook) InternalMethods
        .asRateBookInternal(def)
        .cloneBeanForBundleTransfer();
    bundle.add(newDef);
    return newDef;
  }

  private CalcRoutineDefinition cloneIfNotNull(CalcRoutineDefinition def, Bundle bundle) {
    if (def == null) {
      return null;
    }
    CalcRoutineDefinition newDef = (CalcRoutineDefinition) InternalMethods
        .asCalcRoutineDefinitionInternal(def)
        .cloneBeanForBundleTransfer();
    bundle.add(newDef);
    return newDef;
  }


  private RateBookCacheImpl() {
    // Tied to the RateBook type, with the maximum state age taken from RTMCacheMaxDuration.
    super(RateBook.TYPE, PCConfigParameters.RTMCacheMaxDuration);
  }

  @Override
  protected RateBookCacheState createCacheState() throws Exception {
    return new RateBookCacheState();
  }

  @Override
  protected void cacheChanged(CacheChangeBatch batch) {
    // The per-book calc routine maps come from CalcRoutineDefinition rows, which are not RateBook
    // beans, so a change to them flushes the whole state to avoid serving stale routines.
    if (batch.containsChangesFor(CalcRoutineDefinition.TYPE.get())) {
      flushCaches();
    }

    super.cacheChanged(batch);
  }
}
