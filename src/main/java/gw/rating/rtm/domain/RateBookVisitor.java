/*
 * Visitor over a rate book model. It has one callback per cell value kind (boolean, date, decimal,
 * integer, string and empty) and callbacks for rows, rate tables, the rate book and calc routine
 * definitions. Overloads of visit are chosen by the static type of the argument.
 */
package gw.rating.rtm.domain;

import entity.CalcRoutineDefinition;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.table.RateBookModel;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableModel;
import gw.rating.rtm.domain.table.RateTableRow;

public interface RateBookVisitor  extends IGosuClassObject{

  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public void visitBoolean( RateTableCell<Comparable<Object>> cell);

  public void visitDate( RateTableCell<Comparable<Object>> cell);

  public void visitDecimal( RateTableCell<Comparable<Object>> cell);

  public void visitInteger( RateTableCell<Comparable<Object>> cell);

  public void visitString( RateTableCell<Comparable<Object>> cell);

  public void visitEmpty( RateTableCell<Comparable<Object>> cell);

  /**
   * Reports whether this visitor wants the empty-cell case, the one handled by visitEmpty.
   */
  public boolean visitingEmptyCells();

  public void visit( RateTableRow row);

  public void visit( RateTableModel rateTable);

  /**
   * Counterpart to visit(RateTableModel), taking the same table.
   */
  public void visitAfter( RateTableModel rateTable);

  public void visit( RateBookModel rateBook);

  public void visit( CalcRoutineDefinition calcRoutineDefinition);

}
