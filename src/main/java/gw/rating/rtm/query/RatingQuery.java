/*
 * Declares the rate table query contract that QueryStrategyFactory returns its strategies as. It
 * covers factor lookup by input values returning a RateQueryResult, multi-factor lookups returning
 * a map keyed by String, and the match operators in use. It also includes variants whose names say
 * they convert inputs before querying.
 */
package gw.rating.rtm.query;

import entity.RateTable;

import gw.api.rating.RateQueryResult;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.matchop.StatelessMatchOperator;

public interface RatingQuery extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  java.util.Map<String,java.lang.Object> queryMultipleFactors( RateTable table, Comparable<java.lang.Object>[] factors, java.util.List<String> factorNames) ;
  java.util.Map<String,java.lang.Object> convertAndQueryMultipleFactors( RateTable table, Comparable<java.lang.Object>[] factors) ;

  java.util.List<StatelessMatchOperator> getMatchOps() ;

  /**
   * The List and Map overloads are deprecated; new callers should pass a Comparable array instead.
   */
  @gw.lang.Deprecated(value = "Use version that takes Comparable array instead of list", version = "8.0.1")
  RateQueryResult query( gw.lang.reflect.LazyTypeResolver rootType, RateTable table, java.util.List paramValues, java.lang.String factorKey) ;
  @gw.lang.Deprecated(value = "Use version that takes Comparable array instead of list", version = "8.0.1")
  RateQueryResult query( gw.lang.reflect.LazyTypeResolver rootType, RateTable table, java.util.Map paramValues, java.lang.String factorKey) ;
  RateQueryResult query( gw.lang.reflect.LazyTypeResolver rootType, RateTable table, Comparable[] inputCriteria, java.lang.String factorKey) ;
  RateQueryResult convertParamsAndQuery( gw.lang.reflect.LazyTypeResolver rootType, RateTable table, Comparable[] paramValues, String factorKey) ;
  /**
   * Unlike the other query overloads, this one takes no factorKey.
   */
  RateQueryResult query( gw.lang.reflect.LazyTypeResolver queryType, RateTable table, Comparable[] factors) ;

}
