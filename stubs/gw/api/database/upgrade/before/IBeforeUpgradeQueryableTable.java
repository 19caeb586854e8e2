// Stand-in for the host platform's IBeforeUpgradeQueryableTable: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;

public interface IBeforeUpgradeQueryableTable {
  default void compare(String s, Relop relop, Object o) {
  }

  default IBeforeUpgradeColumnRef getColumnRef(String s) {
    return null;
  }
}
