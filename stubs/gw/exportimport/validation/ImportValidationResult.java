// Stand-in for the host platform's ImportValidationResult: only the members this code base calls.
package gw.exportimport.validation;

import gw.api.validation.FieldValidation;
import java.util.List;

public class ImportValidationResult {
  public void flag(Object o1, String s, Object o2) {
  }

  public void flagField(Object o, FieldValidation fieldValidation) {
  }

  public RowValidation getRowValidation(Object o) {
    return null;
  }

  public Object getSummaryLog() {
    return null;
  }

  public List getSyncIssueWrappers() {
    return null;
  }
}
