// Stand-in for the host platform's IBeforeUpgradeReadOnlyTable: only the members this code base calls.
package gw.api.database.upgrade.before;

public interface IBeforeUpgradeReadOnlyTable {
  default boolean exists() {
    return false;
  }

  default IBeforeUpgradeReadOnlyColumn getColumn(String s) {
    return null;
  }

  default IBeforeUpgradeSelectBuilder query() {
    return null;
  }
}
