// Stand-in for the host platform's ErrorCollectingVisitor: only the members this code base calls.
package gw.rating.rtm.domain;

import entity.CalcRoutineDefinition;
import gw.lang.reflect.IType;
import gw.rating.rtm.domain.table.RateBookModel;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableRow;
import typekey.RateTableErrorType;

public class ErrorCollectingVisitor {
  public void addCellError(RateTableRow rateTableRow, RateTableCell<Comparable<Object>> rateTableCell, RateTableErrorType rateTableErrorType, String s) {
  }

  public void addRowError(RateTableRow rateTableRow, RateTableErrorType rateTableErrorType) {
  }

  public IType getIntrinsicType() {
    return null;
  }

  public void visit(CalcRoutineDefinition calcRoutine) {
  }

  public void visit(RateBookModel bookModel) {
  }

  public void visit(RateTableRow ratingRow) {
  }

  public void visitBoolean(RateTableCell<Comparable<Object>> ratingCell) {
  }

  public void visitDate(RateTableCell<Comparable<Object>> ratingCell) {
  }

  public void visitDecimal(RateTableCell<Comparable<Object>> ratingCell) {
  }

  public void visitEmpty(RateTableCell<Comparable<Object>> ratingCell) {
  }

  public void visitInteger(RateTableCell<Comparable<Object>> ratingCell) {
  }

  public void visitString(RateTableCell<Comparable<Object>> ratingCell) {
  }

  public boolean visitingEmptyCells() {
    return false;
  }
}
