// Stand-in for the host platform's UWIssueDelegate: only the members this code base calls.
package entity;

public class UWIssueDelegate {
  public String getLongDescription() {
    return null;
  }

  public String getShortDescription() {
    return null;
  }

  public void setLongDescription(String s) {
  }

  public void setShortDescription(String s) {
  }
}
