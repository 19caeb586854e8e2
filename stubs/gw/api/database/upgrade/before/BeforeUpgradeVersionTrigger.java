// Stand-in for the host platform's BeforeUpgradeVersionTrigger: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;

public class BeforeUpgradeVersionTrigger {
  protected BeforeUpgradeVersionTrigger() {
  }

  public BeforeUpgradeVersionTrigger(int i) {
  }

  public BeforeUpgradeVersionCheck createVersionCheck() {
    return null;
  }

  public void execute() {
  }

  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return null;
  }

  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  /**
   * getTable gives null in this stub, where the platform returns a handle on the named table.
   */
  public IBeforeUpgradeTable getTable(String s) {
    return null;
  }

  public Integer getTypeKeyID(String s1, String s2) {
    return null;
  }

  public boolean hasVersionCheck() {
    return false;
  }
}
