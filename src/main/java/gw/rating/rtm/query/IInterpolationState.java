/*
 * Declares the state used while interpolating a rate lookup. It holds the interpolating match
 * operator and its index, and the candidate rows split into equal, below and above groups, each
 * with a has-rows flag. It also holds the table definition, the input parameters and whether
 * matched rows are ordered. withRows and the addRows methods each return an IInterpolationState,
 * so an update takes the form of a returned state.
 */
package gw.rating.rtm.query;

import gw.lang.function.IFunction1;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.matchop.InterpolatingMatchOperator;

import java.util.List;

public interface IInterpolationState extends IGosuClassObject {
  /**
   * Initializing this constant calls begin$, so class path setup runs whenever the interface
   * itself is initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  int getInterpolatedMatchOpIndex() ;
  InterpolatingMatchOperator getMatchOp();
  boolean isHasRowsEqual() ;
  java.util.List<OrderedPersistenceAdapter> getRowsEqual() ;

  boolean isHasRowsBelow() ;
  java.util.List<OrderedPersistenceAdapter> getRowsBelow() ;
  boolean isHasRowsAbove() ;
  java.util.List<OrderedPersistenceAdapter> getRowsAbove() ;

  entity.RateTableDefinition getTableDefinition() ;
  Comparable<java.lang.Object>[] getInputParams() ;

  boolean isMatchedRowsAreOrdered() ;

  IInterpolationState withRows( List<OrderedPersistenceAdapter> equalRows,
                                List<OrderedPersistenceAdapter> belowRows,
                                List<OrderedPersistenceAdapter> aboveRows ) ;

  IFunction1 getRowSorter( java.util.List rows, int factorIndex, int factorMatchOpIndex) ;

  IInterpolationState addRowsBelow(java.util.List<OrderedPersistenceAdapter> belowRows);
  IInterpolationState addRowsEqual(java.util.List<OrderedPersistenceAdapter> equalRows);
  IInterpolationState addRowsAbove(java.util.List<OrderedPersistenceAdapter> aboveRows);
}
