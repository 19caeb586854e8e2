// Stand-in for the host platform's IBeforeUpgradeUpdateBuilder: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;

public class IBeforeUpgradeUpdateBuilder implements IBeforeUpgradeQueryableTable {
  public IBeforeUpgradeUpdateBuilder compare(Object o1, Relop relop, Object o2) {
    return this;
  }

  public void execute() {
  }

  public IBeforeUpgradeUpdateBuilder and(IBeforeUpgradeBooleanExpression expression) {
    return this;
  }

  public IBeforeUpgradeColumnRef getColumnRef(Object o) {
    return null;
  }

  /**
   * getQueryableTable, getRestriction and join give null in this stub, where the platform returns
   * the update's table and restriction to build on.
   */
  public IBeforeUpgradeQueryableTable getQueryableTable() {
    return null;
  }

  public IBeforeUpgradeRestriction getRestriction() {
    return null;
  }

  public IBeforeUpgradeQueryableTable join(String s1, IBeforeUpgradeTable iBeforeUpgradeTable, String s2) {
    return null;
  }

  public IBeforeUpgradeUpdateBuilder set(Object o1, Object o2) {
    return this;
  }

  public IBeforeUpgradeUpdateBuilder set(IBeforeUpgradeColumn column, IBeforeUpgradeQueryableTable source, Object sourceColumn) {
    return this;
  }

  public void subselect(String s1, Object o, IBeforeUpgradeSelectBuilder iBeforeUpgradeSelectBuilder, String s2) {
  }

  public IBeforeUpgradeUpdateBuilder withLogSQL(boolean b) {
    return this;
  }
}
