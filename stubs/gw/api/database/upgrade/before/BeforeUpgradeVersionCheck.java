// Stand-in for the host platform's BeforeUpgradeVersionCheck: only the members this code base calls.
package gw.api.database.upgrade.before;

public class BeforeUpgradeVersionCheck {
  private final int _minorVersion;

  protected BeforeUpgradeVersionCheck(int minorVersion) {
    _minorVersion = minorVersion;
  }

  public void addVersionCheckProblem(String s) {
  }

  public IBeforeUpgradeReadOnlyTable getTable(String s) {
    return null;
  }

  public void verifyUpgradability() {
  }
}
