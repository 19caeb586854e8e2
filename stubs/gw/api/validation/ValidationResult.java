// Stand-in for the host platform's ValidationResult: only the members this code base calls.
package gw.api.validation;

import entity.KeyableBean;
import gw.pl.persistence.core.Key;
import java.util.ArrayList;
import java.util.List;
import typekey.ValidationLevel;

/**
 * The errors and warnings of a validation. An issue counts at its own level and at every level
 * above it (in the ValidationLevel typelist's order).
 */
public class ValidationResult {
  private final List<ValidationIssue> _errors = new ArrayList<>();
  private final List<ValidationIssue> _warnings = new ArrayList<>();

  /** The result of the rule validation running on this thread; the stand-in runs none. */
  public static ValidationResult getCurrent() {
    return null;
  }

  /** Adds the issues of another result. */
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
    String[] messages = new String[_errors.size()];
    for (int i = 0; i < messages.length; i++) {
      messages[i] = _errors.get(i).getReason();
    }
    return messages;
  }

  public List<ValidationIssue> getErrors() {
    return new ArrayList<>(_errors);
  }

  public List<ValidationIssue> getWarnings() {
    return new ArrayList<>(_warnings);
  }

  public boolean hasErrors(ValidationLevel validationLevel) {
    return hasIssues(_errors, validationLevel);
  }

  public boolean hasWarnings() {
    return !_warnings.isEmpty();
  }

  public boolean hasWarnings(ValidationLevel validationLevel) {
    return hasIssues(_warnings, validationLevel);
  }

  public boolean isEmpty() {
    return _errors.isEmpty() && _warnings.isEmpty();
  }

  /**
   * Records an error (where its level is given) and a warning (where its level is given) about the
   * bean of that ID (or the bean given).
   */
  public void reject(Object o, KeyableBean keyableBean, String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3, String s4) {
    Key id = o instanceof Key ? (Key) o : keyableBean == null ? null : keyableBean.getID();
    if (validationLevel1 != null) {
      _errors.add(new ValidationIssue(id, s1, validationLevel1, s2, s4));
    }
    if (validationLevel2 != null) {
      _warnings.add(new ValidationIssue(id, s1, validationLevel2, s3, s4));
    }
  }

  private static boolean hasIssues(List<ValidationIssue> issues, ValidationLevel level) {
    for (ValidationIssue issue : issues) {
      if (level == null || issue.getLevel() == null || issue.getLevel().compareTo(level) <= 0) {
        return true;
      }
    }
    return false;
  }
}
