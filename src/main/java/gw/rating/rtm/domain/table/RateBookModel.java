/*
 * Drives a visitor over one rate book in a fixed order. The book comes first, then each table
 * wrapped in a new RateTableModel, which visits the table, its rows and cells, and then calls
 * visitAfter. Last, if the model was built with includeRoutines, each non-null rate routine is
 * visited. A null book still gets the book visit but no tables.
 */
package gw.rating.rtm.domain.table;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.RateBookCoreEnhancement;
import gw.rating.rtm.domain.RateBookVisitor;

/**
 * A rate book as the visitors walk it: the book, each of its tables with their rows and, when
 * asked for, its rate routines.
 */
public class RateBookModel implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final RateBook _rateBook;
  private final boolean _includeRoutines;

  public RateBookModel(RateBook rateBook, boolean includeRoutines) {
    _rateBook = rateBook;
    _includeRoutines = includeRoutines;
  }

  public RateBook getRateBook() {
    return _rateBook;
  }

  public void accept(RateBookVisitor visitor) {
    visitor.visit(this);
    RateTable[] tables = _rateBook == null ? null : _rateBook.getRateTables();
    if (tables != null) {
      for (RateTable table : tables) {
        // A new RateTableModel is built on every walk, so the rows are read again from the table's
        // factors each time.
        new RateTableModel(table).accept(visitor);
      }
    }
    if (_includeRoutines) {
      // The routine step passes the book to getCalcRoutines as it is, even when it is null.
      for (CalcRoutineDefinition routine : RateBookCoreEnhancement.getCalcRoutines(_rateBook)) {
        if (routine != null) {
          visitor.visit(routine);
        }
      }
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
