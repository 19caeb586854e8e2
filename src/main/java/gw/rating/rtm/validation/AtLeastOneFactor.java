/*
 * Validation visitor that reports a row-level error of type TC_MINNUMFACTOR to its error collector
 * for each visited row whose hasNoFactors check is true. The cell, rate book and calc routine
 * visits do nothing, so these row errors are the visitor's only output.
 */
package gw.rating.rtm.validation;

import entity.CalcRoutineDefinition;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.ErrorCollectingVisitor;
import gw.rating.rtm.domain.ErrorCollector;
import gw.rating.rtm.domain.table.RateBookModel;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableRow;

import typekey.RateTableErrorType;

public class AtLeastOneFactor extends ErrorCollectingVisitor implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  /**
   * addRowError sends errors to the collector passed here.
   */
  public AtLeastOneFactor (ErrorCollector aCollector) {
    super(aCollector);
  }
  /**
   * The cell visits are empty because the check looks at whole rows through hasNoFactors.
   */
  @Override
  public void visitBoolean (RateTableCell<Comparable<Object>> ratingCell) {
    
  }
  @Override
  public void visitDate (RateTableCell<Comparable<Object>> ratingCell) {
    
  }
  @Override
  public void visitDecimal (RateTableCell<Comparable<Object>> ratingCell) {
    
  }
  @Override
  public void visitInteger (RateTableCell<Comparable<Object>> ratingCell) {
    
  }
  @Override
  public void visitString (RateTableCell<Comparable<Object>> ratingCell) {
    
  }
  @Override
  public void visitEmpty (RateTableCell<Comparable<Object>> ratingCell) {
    
  }
  @Override
  public void visit (RateTableRow ratingRow) {
    if (ratingRow.hasNoFactors()) {
      addRowError(ratingRow, RateTableErrorType.TC_MINNUMFACTOR);
    }
  }
  @Override
  public void visit (RateBookModel bookModel) {
    
  }
  /**
   * Answers true, yet visitEmpty does nothing with the empty cells it receives.
   */
  @Override
  public boolean visitingEmptyCells () {
    return true;
  }
  @Override
  public void visit (CalcRoutineDefinition calcRoutine) {
    
  }
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
