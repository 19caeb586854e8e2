package gw.api.rating.cache;

import com.elnovio.pl.system.dependency.Startable;

import entity.RateTableDefinition;

import gw.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * Used to cache RateTableDefinition related queries and objects. Please note these queries are only for manual rating 
 * directly from Gosu only and are not to be used by the Integrated Rating Engine (IRE)
 */

public interface RateTableDefinitionCache extends Startable {

  /**
   * Listeners registered through addListener are told each time the cache is cleared.
   * removeListener stops the notifications.
   */
  public interface CacheClearListener {
    /**
     * Called after a clear. Definitions, column limits or schemas looked up before it may no
     * longer match the cache.
     */
    void cacheCleared();
  }

  /**
   * Find a RateTableDefinition by its significant code and line
   * @param rateTableCode the significant code
   * @param line the line code
   * @return a qualified RateTableDefinition or null if not found
   */
  public RateTableDefinition findRateTableDefinition(String rateTableCode, String line);

  /**
   * Find all RateTableDefinitions
   * @return All RateTableDefinitions from book plus all line specific ones
   */
  public List<RateTableDefinition> findAllRateTableDefinitions();

  /**
   * Find all RateTableDefinitions for a specific line code
   * @param lineCode line code to filter for
   * @return All RateTableDefinitions from book plus those specifically for the given line code
   */
  public List<RateTableDefinition> findRateTableDefinitionsForLine(String lineCode);

  /**
   * Gets the supported limits for a RateTableDefinition (Min, and Max) for continuous columns (which represent intervals).
   * Used for N-Dimensional ranges.  Only valid for one of the intervals in a rate table range being tested.
   * @param rateTableDef RateTableDefinition to filter on
   * @return Range limits
   */
  public Map<String, Pair<Integer, Integer>> getRateTableColumnLimits(RateTableDefinition rateTableDef);

  /**
   * Get the schema for a RateTableDefinition
   * @param rateTableDef RateTableDefinition to filter on
   * @return the schema map
   */
  public Map<String, Integer> getRateTableSchema(RateTableDefinition rateTableDef);

  /**
   * Adds a cache clear notification listener
   * @param listener CacheClearListener registered to receive a notification on cache clears
   */
  public void addListener(CacheClearListener listener);

  /**
   * Removes a cache clear notification listener
   * @param listener CacheClearListener registered to receive a notification on cache clears
   */
  public void removeListener(CacheClearListener listener);
}
