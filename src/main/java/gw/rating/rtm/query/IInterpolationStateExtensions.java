/*
 * Declares two row-selection helpers: one builds a comparator over rows from a list of match
 * operators, a factor index and factor values, and the other picks the highest-scoring row from a
 * list using a comparator as the scorer.
 */
package gw.rating.rtm.query;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.matchop.StatelessMatchOperator;

public interface IInterpolationStateExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  OrderedPersistenceAdapter findHighestScoringRow( java.util.Comparator<OrderedPersistenceAdapter> rowScorer, java.util.List<OrderedPersistenceAdapter> rows) ;
  java.util.Comparator<OrderedPersistenceAdapter> getComparator( java.util.List<StatelessMatchOperator> matchOps, int factorIndex, Comparable<java.lang.Object>[] factors) ;
}
