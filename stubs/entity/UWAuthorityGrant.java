// Stand-in for the host platform's UWAuthorityGrant: only the members this code base calls.
package entity;

public class UWAuthorityGrant {
  public UWIssueType getIssueType() {
    return null;
  }

  public Boolean isApproveAnyValue() {
    return null;
  }
}
