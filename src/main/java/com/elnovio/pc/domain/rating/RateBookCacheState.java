/*
 * Takes a snapshot of every rate book when constructed and answers lookups from it without further
 * queries. Each book is filed under its policy line, or null for books tied to no line, and each
 * book ID maps to its calc routines by code. Lookups return new lists, so adding to or removing
 * from a result leaves the snapshot unchanged.
 */
package com.elnovio.pc.domain.rating;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Maps;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateBookCalcRoutine;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RateBookCacheState {
  /**
   * Policy line code to rate books. The null key holds line-neutral books, and one line can hold
   * several books.
   */
  private final ListMultimap<String, RateBook> _cache = ArrayListMultimap.create();
  /**
   * Rate book ID to that book's calc routine definitions, keyed by routine code.
   */
  private final Map<Key, Map<String, CalcRoutineDefinition>> _rateRoutineCache = new HashMap<>();

  public List<RateBook> getAllRateBooks() {
    return new ArrayList<>(_cache.values());
  }

  public List<RateBook> findRateBooksForLine(String lineCode) {
    List<RateBook> results = new ArrayList<>();
    results.addAll(_cache.get(lineCode));
    // A null code already fetched the neutral books above, and this guard stops them being added
    // twice. For "A" the result is A's books, then the neutral ones.
    if (lineCode != null) {
      results.addAll(_cache.get((String) null));
    }
    return results;
  }

  public List<RateBook> findRateBooksForMultipleLines(String[] lineCodes) {
    List<RateBook> results = new ArrayList<>();
    // Line-neutral books are added once, after the books for each non-null code.
    for (String line : lineCodes) {
      if (line != null) {
        results.addAll(_cache.get(line));
      }
    }
    // An empty array gives an empty list. A repeated code adds its books again: {"A","A"} gives
    // A's books twice, then the neutral ones.
    if (lineCodes.length > 0) {
      results.addAll(_cache.get((String) null));
    }
    return results;
  }

  public RateBookCacheState() {
    Query<RateBook> query= Queries.createQuery(RateBook.TYPE.get());
    IQueryBeanResult<RateBook> result = query.select();

    for (RateBook r : result) {
      _cache.put(r.getPolicyLine(), r);
      RateBookCalcRoutine[] rateBookCalcRoutines = r.getRateBookCalcRoutines();
      Map<String, CalcRoutineDefinition> routineDefinition = Maps.newHashMapWithExpectedSize(rateBookCalcRoutines.length);
      for (RateBookCalcRoutine eachRateBookCalcRoutine : rateBookCalcRoutines) {
        CalcRoutineDefinition calcRoutineDefinition = eachRateBookCalcRoutine.getCalcRoutineDefinition();
        // If two routines on one book share a code, the later one replaces the earlier.
        routineDefinition.put(calcRoutineDefinition.getCode(), calcRoutineDefinition);
      }
      _rateRoutineCache.put(r.getID(), routineDefinition);
    }

  }

  /**
   * Null when the book ID was not loaded or the book has no routine with that code.
   */
  public CalcRoutineDefinition getMatchingCalcRoutinesFromRateBook(Key rateBookID, String calcRoutineCode) {
    Map<String, CalcRoutineDefinition> mapOfCalcRoutines = this._rateRoutineCache.get(rateBookID);
     if (mapOfCalcRoutines != null) {
     return mapOfCalcRoutines.get(calcRoutineCode);
     } else {
       return null;
     }
  }

}
