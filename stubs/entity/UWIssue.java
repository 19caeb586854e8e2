// Stand-in for the host platform's UWIssue: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class UWIssue {
  public static EntityPropertyInfoReference HASAPPROVALORREJECTION_PROP;
  public static EntityTypeReference<UWIssue> TYPE;

  public UWIssue(PolicyPeriod policyPeriod) {
  }

  public PolicyPeriod getBranch() {
    return null;
  }

  public void setActive(boolean b) {
  }

  public void setIssueKey(String s) {
  }

  public void setIssueType(UWIssueType uwIssueType) {
  }

  public void setLongDescription(String s) {
  }

  public void setShortDescription(String s) {
  }
}
