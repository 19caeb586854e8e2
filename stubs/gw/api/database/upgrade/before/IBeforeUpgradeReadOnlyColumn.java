// Stand-in for the host platform's IBeforeUpgradeReadOnlyColumn: only the members this code base calls.
package gw.api.database.upgrade.before;

public class IBeforeUpgradeReadOnlyColumn implements IBeforeUpgradeColumn, IBeforeUpgradeColumnRef {
  public void alterColumnToNullable() {
  }

  public void drop() {
  }

  public boolean exists() {
    return false;
  }
}
