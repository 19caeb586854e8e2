/*
 * Collects the problems of one row: error messages and field issues, each kept in its own list in
 * the order added. A row has errors when either list is non-empty, and the getters return the live
 * lists.
 */
package gw.exportimport.validation;

import gw.api.validation.FieldValidation;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors and field issues of one imported row.
 */
public class RowValidation {
  private final List<String> _errors = new ArrayList<>();
  private final List<FieldValidation> _fieldIssues = new ArrayList<>();

  void addError(String error) {
    _errors.add(error);
  }

  void addFieldIssue(FieldValidation issue) {
    _fieldIssues.add(issue);
  }

  public List<String> getErrors() {
    return _errors;
  }

  public List<FieldValidation> getFieldIssues() {
    return _fieldIssues;
  }

  public boolean hasErrors() {
    return !_errors.isEmpty() || !_fieldIssues.isEmpty();
  }
}
