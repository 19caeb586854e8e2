package gw.api.rating.cache;

import com.elnovio.pl.system.dependency.Startable;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;

import gw.pl.persistence.core.Key;

import java.util.List;

/**
 * Used to cache RateBook related queries and objects. Please note these queries are only for manual rating directly
 * from Gosu only and are not to be used by the Integrated Rating Engine (IRE)
 */
public interface RateBookCache extends Startable {
  /**
   * Get All RateBooks from cache
   */
  public List<RateBook> getAllRateBooks();

  /**
   * Find all RateBooks for a specific line code
   * @param lineCode line code to filter for
   * @return All RateBooks for a line code
   */
  public List<RateBook> findRateBooksForLine(String lineCode);

  /**
   * Find all RateBooks for one or more line codes
   * @param lineCodes line codes to filter for
   * @return All RateBooks for multiple line codes
   */
  public List<RateBook> findRateBooksForMultipleLines(String[] lineCodes);

  /**
   * Loads a RateTable via an ID for convenience in queries without having to load elsewhere
   * @param id RateTable ID
   * @return An Immutable RateTable object for convenience (not for direct query use)
   */
  public RateTable loadReadOnlyRateTableByID(Key id);

  /**
   * Gets a CalcRoutineDefinition by it's name and RateBook id
   * @param rateBookID RateBook id
   * @param calcRoutineName CalcRoutine name to filter for in a RateBook
   * @return A CalcRoutineDefinition object from cache
   */
  public CalcRoutineDefinition getCalcRoutine(Key rateBookID, String calcRoutineName);
}
