package gw.rating.rtm.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.table.RateTableCell;
import gw.rating.rtm.domain.table.RateTableRow;
import gw.rating.rtm.util.EmptyVisitor;

import typekey.RateTableErrorType;

/**
 * A rate book visitor that reports what it finds to an error collector. Without a collector the
 * errors are dropped.
 */
public abstract class ErrorCollectingVisitor extends EmptyVisitor implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final ErrorCollector _collector;

  protected ErrorCollectingVisitor(ErrorCollector collector) {
    super(false);
    _collector = collector;
  }

  public ErrorCollector getErrorCollector() {
    return _collector;
  }

  public void addRowError(RateTableRow row, RateTableErrorType errorType) {
    if (_collector != null) {
      _collector.addError(row, new RateTableRowError(errorType, errorType == null ? null : errorType.getDisplayName()));
    }
  }

  /**
   * A cell error names the cell's column; the message, when given, replaces the error type's name.
   */
  public void addCellError(RateTableRow row, RateTableCell<Comparable<Object>> cell, RateTableErrorType errorType, String message) {
    if (_collector != null) {
      String text = message != null ? message : (errorType == null ? null : errorType.getDisplayName());
      String column = cell == null || cell.getColumnDefinition() == null ? null : cell.getColumnDefinition().getColumnLabel();
      _collector.addError(row, new RateTableRowError(errorType, column == null ? text : column + ": " + text));
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
