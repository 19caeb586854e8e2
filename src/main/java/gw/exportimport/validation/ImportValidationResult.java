package gw.exportimport.validation;

import gw.api.validation.FieldValidation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;

/**
 * What an import found wrong, by sheet row, with its summary log and the coverage sync issues.
 */
public class ImportValidationResult {
  private final Map<Integer, RowValidation> _rows = new LinkedHashMap<>();
  private final SummaryLog _summaryLog = new SummaryLog();
  private final List _syncIssueWrappers = new ArrayList();
  private Integer _currentRow;

  // Field issues are flagged by bean; they belong to the row being processed.
  public void setCurrentRow(Integer rowIndex) {
    _currentRow = rowIndex;
  }

  public void flag(Integer rowIndex, String error, Object cause) {
    _rows.computeIfAbsent(rowIndex, k -> new RowValidation()).addError(error);
  }

  public void flagField(Object beanID, FieldValidation fieldValidation) {
    _rows.computeIfAbsent(_currentRow, k -> new RowValidation()).addFieldIssue(fieldValidation);
  }

  public RowValidation getRowValidation(Integer rowIndex) {
    return _rows.get(rowIndex);
  }

  public boolean hasErrors() {
    return _rows.values().stream().anyMatch(RowValidation::hasErrors);
  }

  public SummaryLog getSummaryLog() {
    return _summaryLog;
  }

  public List getSyncIssueWrappers() {
    return _syncIssueWrappers;
  }
}
