/*
 * Works as the visitor that a RateBookModel walk drives: each visit hands the matching bean to the
 * XMLWriter, and write later sends the writer's bytes to a stream. Progress advances after the
 * book, after each table's rows (in visitAfter) and after each routine, which follows the order
 * RateBookModel.accept uses. Cell visits do nothing and empty cells are declined, so a row
 * contributes only its bean. write serialises whatever the writer holds when it is called, so it
 * must come after the walk.
 */
package gw.rating.rtm.domain.migration;

import entity.CalcRoutineDefinition;
import entity.RateBook;
import entity.RateTable;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.RateBookExportWorkQueue;
import gw.rating.rtm.domain.RateBookExportVisitor;
import gw.rating.rtm.domain.table.RateBookModel;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableModel;
import gw.rating.rtm.domain.table.RateTableRow;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Collects a rate book's beans while the book model is walked (the book, its tables with their
 * definitions and factor rows, its routines) and writes them as XML. The book, each table and each
 * routine is one item of the export's progress (RateBookCoreEnhancement.getTotalItemsToProcessInRateBookExport).
 */
public class RateBookXMLExportVisitor extends RateBookExportVisitor implements RateBookExportWorkQueue.ExportWriter, IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final XMLWriter _writer;

  public RateBookXMLExportVisitor(XMLWriter writer) {
    _writer = writer;
  }

  public void visit(RateBookModel rateBook) {
    RateBook book = rateBook.getRateBook();
    if (book != null) {
      _writer.add(book);
    }
    progressToNextItem();
  }

  public void visit(RateTableModel rateTable) {
    RateTable table = rateTable.getRateTable();
    if (table != null) {
      if (table.getDefinition() != null) {
        _writer.add(table.getDefinition());
      }
      _writer.add(table);
    }
  }

  public void visit(RateTableRow row) {
    // Only rows backed by a BeanAdapter have a bean to export. Rows over any other adapter add
    // nothing.
    if (row.getAdapter() instanceof RateTableModel.BeanAdapter) {
      _writer.add(((RateTableModel.BeanAdapter) row.getAdapter()).getBean());
    }
  }

  /**
   * A table is counted here rather than in visit, so all of its rows have been written before it
   * counts as done.
   */
  public void visitAfter(RateTableModel rateTable) {
    progressToNextItem();
  }

  public void visit(CalcRoutineDefinition calcRoutineDefinition) {
    _writer.add(calcRoutineDefinition);
    progressToNextItem();
  }

  public void visitBoolean(RateTableCell<Comparable<Object>> cell) {
  }

  public void visitDate(RateTableCell<Comparable<Object>> cell) {
  }

  public void visitDecimal(RateTableCell<Comparable<Object>> cell) {
  }

  public void visitInteger(RateTableCell<Comparable<Object>> cell) {
  }

  public void visitString(RateTableCell<Comparable<Object>> cell) {
  }

  public void visitEmpty(RateTableCell<Comparable<Object>> cell) {
  }

  public boolean visitingEmptyCells() {
    return false;
  }

  @Override
  public void write(OutputStream stream) {
    try {
      // An IOException from the stream is rethrown unchecked because write declares no checked
      // exceptions.
      stream.write(_writer.writeBytes());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
