/*
 * Wraps another RateBookVisitor and forwards every visit call to it first. It adds one check: a
 * string cell with a non-empty value must hold codes that are known to the provider the factory
 * assigns to that cell. The row visited most recently is kept in _ratingRow so that a cell error
 * can name its row, which relies on each row being visited before its cells. A failing cell gets
 * an INVALIDCODEVALUE error and then has its value cleared.
 */
package gw.rating.rtm.valueprovider;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.ErrorCollectingVisitor;
import gw.rating.rtm.domain.ErrorCollector;
import gw.rating.rtm.domain.RateBookVisitor;
import gw.rating.rtm.domain.table.RateBookModel;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableRow;

import typekey.RateTableErrorType;

public class ValueProviderVisitor extends ErrorCollectingVisitor implements IGosuClassObject {
  public RateBookVisitor _visitor;
  RateTableCellValueProviderFactory _repo;
  RateTableRow _ratingRow;

  static {
    GosuClassPathThing.init();
  }

  public ValueProviderVisitor(ErrorCollector errors, RateTableCellValueProviderFactory repository, RateBookVisitor impl) {
    super(errors);
    _visitor = impl;
    _repo = repository;
  }

  public ValueProviderVisitor(RateTableCellValueProviderFactory repository, RateBookVisitor impl) {
    // Passes a null ErrorCollector; how errors are then handled is left to ErrorCollectingVisitor.
    this((ErrorCollector) null, repository, impl);
  }

  public void visit(RateTableRow ratingRow) {
    _visitor.visit(ratingRow);
    _ratingRow = ratingRow;
  }

  public void visitString(RateTableCell<Comparable<Object>> ratingCell) {
    // The wrapped visitor runs before the check, so it sees the value before any clearing.
    _visitor.visitString(ratingCell);
    Object tempVar = ratingCell == null ? (Comparable<Object>) null : ratingCell.getValue();
    // A non-string value is converted with toString, so an Integer 5 becomes "5".
    String ratingCellValue = tempVar instanceof String ? (String) tempVar : tempVar != null ? tempVar.toString() : (String) tempVar;
    final boolean checkForCode;
    if (ratingCellValue != null) {
      checkForCode = !(ratingCellValue == null ? false : ratingCellValue.isEmpty());
    } else {
      checkForCode = false;
    }
    // Null and empty values skip the provider lookup. A null cell also ends up here with
    // checkForCode false.
    if (checkForCode) {
      RateTableCellValueProvider valueProvider = _repo.getValueProviderFor(ratingCell);
      if (!valueProvider.containsCodeFor(ratingCell)) {
        addCellError(_ratingRow, ratingCell, RateTableErrorType.TC_INVALIDCODEVALUE, (String) null);
        // The error is recorded before the value is cleared, so the cell is flagged for the value
        // it held.
        ratingCell.setValue(null);
      }
    }
  }

  public void visitBoolean(RateTableCell<Comparable<Object>> ratingCell) {
    _visitor.visitBoolean(ratingCell);
  }

  public void visitDate(RateTableCell<Comparable<Object>> ratingCell) {
    _visitor.visitDate(ratingCell);
  }

  public void visitDecimal(RateTableCell<Comparable<Object>> ratingCell) {
    _visitor.visitDecimal(ratingCell);
  }

  public void visitInteger(RateTableCell<Comparable<Object>> ratingCell) {
    _visitor.visitInteger(ratingCell);
  }

  public void visitEmpty(RateTableCell<Comparable<Object>> ratingCell) {
    _visitor.visitEmpty(ratingCell);
  }

  public boolean visitingEmptyCells() {
    // Whether empty cells are visited is decided by the wrapped visitor.
    return _visitor.visitingEmptyCells();
  }

  public void visit(RateBookModel rateBook) {
    _visitor.visit(rateBook);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
