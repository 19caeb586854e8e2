// Stand-in for the host platform's UpgradeInfoPageHelper: only the members this code base calls.
package gw.api.tools;

public class UpgradeInfoPageHelper {
  public boolean isRollingUpgradeInProgress() {
    return false;
  }

  public boolean isSomeUpgradeInProgress() {
    return false;
  }
}
