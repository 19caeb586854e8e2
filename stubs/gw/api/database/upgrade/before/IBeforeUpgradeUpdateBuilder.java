// Stand-in for the host platform's IBeforeUpgradeUpdateBuilder: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;

public class IBeforeUpgradeUpdateBuilder implements IBeforeUpgradeQueryableTable {
  public void compare(Object o1, Relop relop, Object o2) {
  }

  public void execute() {
  }

  public IBeforeUpgradeColumnRef getColumnRef(Object o) {
    return null;
  }

  public Object getQueryableTable() {
    return null;
  }

  public Object getRestriction() {
    return null;
  }

  public IBeforeUpgradeQueryableTable join(String s1, IBeforeUpgradeTable iBeforeUpgradeTable, String s2) {
    return null;
  }

  public Object set(Object o1, Object o2) {
    return null;
  }

  public Object set(IBeforeUpgradeColumn iBeforeUpgradeColumn, Object o, String s) {
    return null;
  }

  public void subselect(String s1, Object o, IBeforeUpgradeSelectBuilder iBeforeUpgradeSelectBuilder, String s2) {
  }

  public Object withLogSQL(boolean b) {
    return null;
  }
}
