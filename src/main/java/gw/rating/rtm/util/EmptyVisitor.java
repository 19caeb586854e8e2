/*
 * Implements every RateBookVisitor callback with an empty body, so a visit over a rate book,
 * table, row, cell or routine changes nothing. The only state is the flag passed to the
 * constructor, which visitingEmptyCells returns unchanged.
 */
package gw.rating.rtm.util;

import entity.CalcRoutineDefinition;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.RateBookVisitor;
import gw.rating.rtm.domain.table.RateBookModel;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableModel;
import gw.rating.rtm.domain.table.RateTableRow;

@SuppressWarnings("all")
public class EmptyVisitor implements RateBookVisitor, IGosuClassObject {
  /**
   * Set only in the constructor. Nothing else writes it.
   */
  boolean doEmpty;

  // Gosu runtime initialisation
  static {
    // Runs once when the class is loaded, before any instance exists.
    GosuClassPathThing.init();
  }

  public EmptyVisitor(final boolean visitEmpty) {
    this.doEmpty = visitEmpty;
  }

  public boolean visitingEmptyCells() {
    return this.doEmpty;
  }

  /**
   * Each visit method, including visitAfter and visitEmpty, is a no-op, so any model can be passed
   * without effect.
   */
  public void visit(final RateTableModel tableModel) {

  }

  public void visitBoolean(final RateTableCell<Comparable<Object>> ratingCell) {

  }

  public void visitDate(final RateTableCell<Comparable<Object>> ratingCell) {

  }

  public void visitDecimal(final RateTableCell<Comparable<Object>> ratingCell) {

  }

  public void visitInteger(final RateTableCell<Comparable<Object>> ratingCell) {

  }

  public void visitString(final RateTableCell<Comparable<Object>> ratingCell) {

  }

  public void visitEmpty(final RateTableCell<Comparable<Object>> ratingCell) {

  }

  public void visit(final RateTableRow ratingRow) {

  }

  public void visit(final RateBookModel bookModel) {

  }

  public void visitAfter(final RateTableModel tableModel) {

  }

  public void visit(final CalcRoutineDefinition routine) {

  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
