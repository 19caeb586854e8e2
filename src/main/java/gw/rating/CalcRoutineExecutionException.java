/*
 * Unchecked exception that wraps an inner failure together with a deferred diagnostic rating
 * worksheet, so a handler catching it can read both the cause and the worksheet.
 */
package gw.rating;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.DeferredDiagnosticRatingWorksheet;

public class CalcRoutineExecutionException extends RuntimeException implements IGosuClassObject {

  DeferredDiagnosticRatingWorksheet _diagnosticRatingWorksheet;

  static {
    GosuClassPathThing.init();
  }

  /**
   * The inner throwable becomes the standard cause; the worksheet is stored as given, with no null
   * check.
   */
  public CalcRoutineExecutionException(DeferredDiagnosticRatingWorksheet diagnosticRatingWorksheet, Throwable inner) {
    super(inner);
    _diagnosticRatingWorksheet = diagnosticRatingWorksheet;
  }

  public DeferredDiagnosticRatingWorksheet getDiagnosticRatingWorksheet() {
    return _diagnosticRatingWorksheet;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
