// Stand-in for the host platform's ArchivedDocumentUpgradeVersionTrigger: only the members this code base calls.
package gw.api.archiving.upgrade;

public class ArchivedDocumentUpgradeVersionTrigger {
  protected ArchivedDocumentUpgradeVersionTrigger() {
  }

  public ArchivedDocumentUpgradeVersionTrigger(int i) {
  }

  public void execute() {
  }

  public IArchivedEntitySet getArchivedEntitySet(String s) {
    return null;
  }

  public IArchivedTypekey getArchivedTypekey(String s1, String s2) {
    return null;
  }

  public IArchivedTypekeySet getArchivedTypekeySet(String s) {
    return null;
  }

  public String getDescription() {
    return null;
  }
}
