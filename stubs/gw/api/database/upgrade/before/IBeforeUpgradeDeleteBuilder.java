// Stand-in for the host platform's IBeforeUpgradeDeleteBuilder: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;

public class IBeforeUpgradeDeleteBuilder {
  public IBeforeUpgradeDeleteBuilder compare(Object o1, Relop relop, Object o2) {
    return this;
  }

  public void execute() {
  }

  public void startsWith(String s1, String s2) {
  }

  public void subselect(IBeforeUpgradeColumn iBeforeUpgradeColumn, Object o, IBeforeUpgradeSelectBuilder iBeforeUpgradeSelectBuilder, String s) {
  }

  public IBeforeUpgradeDeleteBuilder withLogSQL(boolean b) {
    return this;
  }
}
