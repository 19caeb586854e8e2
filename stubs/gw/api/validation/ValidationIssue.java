// Stand-in for the host platform's ValidationIssue: only the members this code base calls.
package gw.api.validation;

public class ValidationIssue {
  public String getFlowStepId() {
    return null;
  }

  public boolean getReason() {
    return false;
  }

  public gw.pl.persistence.core.Key getRelatedBeanID() {
    return null;
  }
}
