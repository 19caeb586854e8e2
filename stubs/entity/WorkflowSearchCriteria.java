// Stand-in for the host platform's WorkflowSearchCriteria: only the members this code base calls.
package entity;

public class WorkflowSearchCriteria {
  public String getJobNumber() {
    return null;
  }

  public typekey.Job getJobType() {
    return null;
  }

  public String getPolicyNumber() {
    return null;
  }

  public String getProductCode() {
    return null;
  }
}
