// Stand-in for the host platform's ValidationResult: only the members this code base calls.
package gw.api.validation;

import entity.KeyableBean;
import java.util.List;
import typekey.ValidationLevel;

public class ValidationResult {
  public static ValidationResult getCurrent() {
    return null;
  }

  public void add(Object o) {
  }

  public void addError(KeyableBean keyableBean, ValidationLevel validationLevel, String s) {
  }

  public String[] getErrorMessages() {
    return null;
  }

  public List<ValidationIssue> getErrors() {
    return null;
  }

  public List<ValidationIssue> getWarnings() {
    return null;
  }

  public boolean hasErrors(ValidationLevel validationLevel) {
    return false;
  }

  public boolean hasWarnings() {
    return false;
  }

  public boolean hasWarnings(ValidationLevel validationLevel) {
    return false;
  }

  public boolean isEmpty() {
    return false;
  }

  public void reject(Object o, KeyableBean keyableBean, String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3, String s4) {
  }
}
