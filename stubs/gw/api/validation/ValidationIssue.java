// Stand-in for the host platform's ValidationIssue: only the members this code base calls.
package gw.api.validation;

import typekey.ValidationLevel;

/** One error or warning of a validation result: the bean it is about, its level, reason and wizard step. */
public class ValidationIssue {
  private final gw.pl.persistence.core.Key _relatedBeanId;
  private final ValidationLevel _level;
  private final String _reason;
  private final String _flowStepId;

  ValidationIssue(gw.pl.persistence.core.Key relatedBeanId, ValidationLevel level, String reason, String flowStepId) {
    _relatedBeanId = relatedBeanId;
    _level = level;
    _reason = reason;
    _flowStepId = flowStepId;
  }

  /** Whether the issue counts at the level: it was reported at that level or a lower one. */
  boolean counts(ValidationLevel level) {
    return _level == null || level == null || _level.compareTo(level) <= 0;
  }

  public String getFlowStepId() {
    return _flowStepId;
  }

  public String getReason() {
    return _reason;
  }

  public gw.pl.persistence.core.Key getRelatedBeanID() {
    return _relatedBeanId;
  }
}
