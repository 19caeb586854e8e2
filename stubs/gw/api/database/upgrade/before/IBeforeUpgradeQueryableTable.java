// Stand-in for the host platform's IBeforeUpgradeQueryableTable: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;

public interface IBeforeUpgradeQueryableTable {
  default IBeforeUpgradeRestriction compare(String s, Relop relop, Object o) {
    return null;
  }

  default IBeforeUpgradeColumnRef getColumnRef(String s) {
    return null;
  }

  default IBeforeUpgradeQueryableTable join(String column, IBeforeUpgradeTable table, String joinColumn) {
    return null;
  }
}
