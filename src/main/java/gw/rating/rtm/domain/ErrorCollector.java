/*
 * Groups RateTableRowError objects under the RateTableRow they were found on.
 * ErrorCollectingVisitor adds them through addError, and callers then ask hasErrors, getErrors for
 * one row, or getAllErrors for the whole map.
 */
package gw.rating.rtm.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.table.RateTableRow;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the errors found in the rows of a rate table, row by row in the order they are found.
 */
public class ErrorCollector implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  private final Map<RateTableRow, List<RateTableRowError>> _errors = new LinkedHashMap<RateTableRow, List<RateTableRowError>>();

  /**
   * A row's list is created on its first error, and later errors on the same row are appended to
   * it. The same error added twice is kept twice.
   */
  public void addError(RateTableRow row, RateTableRowError error) {
    List<RateTableRowError> rowErrors = _errors.get(row);
    if (rowErrors == null) {
      rowErrors = new ArrayList<RateTableRowError>();
      _errors.put(row, rowErrors);
    }
    rowErrors.add(error);
  }

  public boolean hasErrors() {
    return !_errors.isEmpty();
  }

  public List<RateTableRowError> getErrors(RateTableRow row) {
    List<RateTableRowError> rowErrors = _errors.get(row);
    // A row without errors gets a fresh empty list, so adding to that list does not reach the
    // collector. A row with errors gets the stored list itself.
    return rowErrors == null ? new ArrayList<RateTableRowError>() : rowErrors;
  }

  /**
   * Returns the live map, not a copy, so changes made through it change the collector.
   */
  public Map<RateTableRow, List<RateTableRowError>> getAllErrors() {
    return _errors;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
