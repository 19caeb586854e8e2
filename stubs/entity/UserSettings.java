// Stand-in for the host platform's UserSettings: only the members this code base calls.
package entity;

public class UserSettings {
  public Object getCancelAlertDismiss() {
    return null;
  }

  public Object getLastAccounts() {
    return null;
  }

  public Object getLastContacts() {
    return null;
  }

  public Object getLastPolicies() {
    return null;
  }

  public Integer getMaxRecentAccounts() {
    return null;
  }

  public Integer getMaxRecentContacts() {
    return null;
  }

  public Integer getMaxRecentPoliciesAndJobs() {
    return null;
  }

  public Object getPrintMargins() {
    return null;
  }

  public Object getStartupPage() {
    return null;
  }

  public Object isEmailOnActAssign() {
    return null;
  }

  public Object isPrintPageNums() {
    return null;
  }

  public Object isRotateTables() {
    return null;
  }

  public Object isShowPrintPreview() {
    return null;
  }
}
