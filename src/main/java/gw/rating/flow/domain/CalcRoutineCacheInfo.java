/*
 * Reports on the calculation routine cache by reading `CalcRoutine.getCache()` fresh on each call.
 * It either groups the cached routines by the one policy line their rate books share, or counts
 * cache keys by the Boolean first element of each key pair. The grouping method feeds every cached
 * routine through `PolicyLineFunction` to pick a key. It then adds the routine to an auto map,
 * which uses `SetFactory` to make the set for a key seen for the first time. The two counting
 * methods run the same key stream through complementary predicates, so together they count every
 * key exactly once.
 */
package gw.rating.flow.domain;

import com.google.common.collect.Sets;
import com.google.gdata.util.common.base.Pair;

import entity.RateBook;

import gw.api.logicalmatch.AnonymousBeanKey;
import gw.internal.gosu.ir.transform.statement.ForEachStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.IFunction1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public final class CalcRoutineCacheInfo implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public CalcRoutineCacheInfo() {
  }

  /**
   * Builds the `Set<CalcRoutine>` type that the auto map is told its values have; it is passed as
   * a lazy resolver, so it is only looked up if the auto map asks for it.
   */
  private IType setOfRoutineType() {
    return TypeSystem.getByFullName("java.util.Set", "_default_").getParameterizedType(new IType[]{TypeSystem.getByFullName("gw.rating.flow.domain.CalcRoutine", "_default_")});
  }

  public Map<String, Set<CalcRoutine>> getCalcRoutinesByPolicyLineMap() {
    Map<String, Set<CalcRoutine>> returnMap = new HashMap<String, Set<CalcRoutine>>();
    // Auto-map view that creates an empty set for each missing policy line key
    Map autoMap = CoreMapEnhancement.toAutoMap(returnMap, ClassLazyTypeResolver.String, new LazyTypeResolver(this::setOfRoutineType), new CalcRoutineCacheInfo.SetFactory());

    // Routines with no rate books, or with rate books on more than one policy line, get a null
    // key, so they all end up together in one set under null.
    IFunction1 policyLinePartition = new CalcRoutineCacheInfo.PolicyLineFunction();

    CalcRoutineCache cache = CalcRoutine.getCache();
    Iterator iterator = ForEachStatementTransformer.makeIterator(cache != null ? cache.getCacheValues() : null, true);
    // The loop runs only when an iterator was produced; otherwise the empty `returnMap` is
    // returned.
    if (iterator != null) {
      while (iterator.hasNext()) {
        CalcRoutine calcRoutine = (CalcRoutine) iterator.next();
        (autoMap != null ? (Set) autoMap.get((String) policyLinePartition.invoke(calcRoutine)) : (Set) null).add(calcRoutine);
      }
    }

    // `returnMap` is returned instead of the auto map, because the sets were created and filled
    // through the auto map built over it.
    return returnMap;
  }
  public class SetFactory extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    /**
     * Ignores the key and makes a new `HashSet` on each call, so no two policy lines share a set.
     */
    public final java.lang.Object invoke(java.lang.Object q) {
      String key = (String)q;
      return new HashSet();
    }

  }
  public class PolicyLineFunction extends Function1 {

    static {
      GosuClassPathThing.init();
    }

    public final java.lang.Object invoke(java.lang.Object rsc) {
      CalcRoutine routine = (CalcRoutine) rsc;
      RateBook[] rateBooks = routine == null ? (RateBook[]) null : routine.getRateBooks();
      String[] rbs;
      // A null rate book array becomes an empty array, giving an empty set of size 0 and so a null
      // result.
      if (rateBooks == null) {
        rbs = new String[0];
      } else {
        rbs = new String[rateBooks.length];
        for (int i = 0; i < rateBooks.length; i++) {
          // A null rate book adds a null entry, so books on lines A, A and null give two distinct
          // values and no single line.
          rbs[i] = rateBooks[i] == null ? (String) null : rateBooks[i].getPolicyLine();
        }
      }
      // Example: books on A and A give {A} and return A; books on A and B give {A, B} and return
      // null.
      HashSet<String> uniqRbs = Sets.newHashSet(rbs);
      // Only a routine whose rate books all share one policy line gets that line
      return uniqRbs.size() == 1 ? (String) CoreIterableEnhancement.single(uniqRbs) : (String) null;
    }

  }

  /**
   * Counts the cache keys whose pair has a first element of `Boolean.TRUE`; the `Long` from
   * `count()` is unboxed on return.
   */
  public long getNumberOfCachedRoutinesWithWorksheets() {
    CalcRoutineCache cache = CalcRoutine.getCache();
    Long returnSize = ((Set) (cache != null ? cache.getCacheKeys() : null)).stream().filter(new WorksheetRoutinePredicate()).count();
    return returnSize;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  public class WorksheetRoutinePredicate implements Predicate<Pair<java.lang.Boolean, AnonymousBeanKey>>, IGosuClassObject {

    static {
      GosuClassPathThing.init();
    }

    public boolean test(Pair<java.lang.Boolean, AnonymousBeanKey> pair) {
      Boolean first = (Boolean)(pair == null ? (Boolean)null : pair.getFirst());
      // A null pair or a null first element counts as false here.
      return first != null && (boolean)first;
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }

  /**
   * Counts the complement of the method above, so keys with a null pair or null flag are counted
   * here.
   */
  public long getNumberOfCachedRoutinesWithNoWorksheets() {
    CalcRoutineCache cache = CalcRoutine.getCache();
    Long returnSize = ((Set) (cache != null ? cache.getCacheKeys() : null)).stream().filter(new NoWorksheetRoutinePredicate()).count();
    return returnSize;
  }

  public class NoWorksheetRoutinePredicate implements Predicate<Pair<java.lang.Boolean, AnonymousBeanKey>>, IGosuClassObject {

    static {
      GosuClassPathThing.init();
    }

    public boolean test(Pair<java.lang.Boolean, AnonymousBeanKey> pair) {
      Boolean first = (Boolean)(pair == null ? (Boolean)null : pair.getFirst());
      return !(first != null && (boolean)first);
    }

    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
}
