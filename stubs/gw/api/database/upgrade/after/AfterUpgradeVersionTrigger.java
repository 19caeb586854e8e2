// Stand-in for the host platform's AfterUpgradeVersionTrigger: only the members this code base calls.
package gw.api.database.upgrade.after;

public class AfterUpgradeVersionTrigger {
  private final int _minorVersion;

  protected AfterUpgradeVersionTrigger(int minorVersion) {
    _minorVersion = minorVersion;
  }
}
