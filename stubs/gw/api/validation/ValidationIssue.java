// Stand-in for the host platform's ValidationIssue: only the members this code base calls.
package gw.api.validation;

import gw.pl.persistence.core.Key;
import typekey.ValidationLevel;

/** One error or warning of a validation: the bean it is about, its level and its reason. */
public class ValidationIssue {
  private final Key _relatedBeanID;
  private final String _fieldPath;
  private final ValidationLevel _level;
  private final String _reason;
  private final String _flowStepId;

  public ValidationIssue(Key relatedBeanID, String fieldPath, ValidationLevel level, String reason, String flowStepId) {
    _relatedBeanID = relatedBeanID;
    _fieldPath = fieldPath;
    _level = level;
    _reason = reason;
    _flowStepId = flowStepId;
  }

  public String getFlowStepId() {
    return _flowStepId;
  }

  public String getFieldPath() {
    return _fieldPath;
  }

  public ValidationLevel getLevel() {
    return _level;
  }

  public String getReason() {
    return _reason;
  }

  public Key getRelatedBeanID() {
    return _relatedBeanID;
  }

  @Override
  public String toString() {
    return _level + ": " + _reason;
  }
}
