// Stand-in for the host platform's ValidationResult: only the members this code base calls.
package gw.api.validation;

import entity.KeyableBean;
import java.util.ArrayList;
import java.util.List;
import typekey.ValidationLevel;

/**
 * Keeps the errors and warnings reported to it, each with its level and reason. An error or warning
 * counts at a level when it was reported at that level or a lower one.
 */
public class ValidationResult {
  private final List<ValidationIssue> _errors = new ArrayList<>();
  private final List<ValidationIssue> _warnings = new ArrayList<>();

  public static ValidationResult getCurrent() {
    return null;
  }

  /** Takes over the errors and warnings of another result. */
  public void add(Object o) {
    if (o instanceof ValidationResult) {
      _errors.addAll(((ValidationResult) o)._errors);
      _warnings.addAll(((ValidationResult) o)._warnings);
    }
  }

  public void addError(KeyableBean keyableBean, ValidationLevel validationLevel, String s) {
    reject(keyableBean == null ? null : keyableBean.getID(), keyableBean, null, validationLevel, s, null, null, null);
  }

  public String[] getErrorMessages() {
    return _errors.stream().map(ValidationIssue::getReason).toArray(String[]::new);
  }

  public List<ValidationIssue> getErrors() {
    return new ArrayList<>(_errors);
  }

  public List<ValidationIssue> getWarnings() {
    return new ArrayList<>(_warnings);
  }

  public boolean hasErrors(ValidationLevel validationLevel) {
    return _errors.stream().anyMatch(issue -> issue.counts(validationLevel));
  }

  public boolean hasWarnings() {
    return !_warnings.isEmpty();
  }

  public boolean hasWarnings(ValidationLevel validationLevel) {
    return _warnings.stream().anyMatch(issue -> issue.counts(validationLevel));
  }

  public boolean isEmpty() {
    return _errors.isEmpty() && _warnings.isEmpty();
  }

  /** Reports an error at its level with its reason, and a warning at its level with its reason; either may be left out. */
  public void reject(Object o, KeyableBean keyableBean, String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3, String s4) {
    gw.pl.persistence.core.Key bean = o instanceof gw.pl.persistence.core.Key ? (gw.pl.persistence.core.Key) o : null;
    if (validationLevel1 != null || s2 != null) {
      _errors.add(new ValidationIssue(bean, validationLevel1, s2, s4));
    }
    if (validationLevel2 != null || s3 != null) {
      _warnings.add(new ValidationIssue(bean, validationLevel2, s3, s4));
    }
  }
}
