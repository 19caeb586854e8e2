// Stand-in for the host platform's IBeforeUpgradeRestriction: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;

public interface IBeforeUpgradeRestriction {
  /**
   * and, or and not ignore the expression in this stub; the platform runs it against a nested
   * restriction.
   */
  default void and(IBeforeUpgradeBooleanExpression iBeforeUpgradeBooleanExpression) {
  }

  default void compare(IBeforeUpgradeColumnRef iBeforeUpgradeColumnRef1, Relop relop, IBeforeUpgradeColumnRef iBeforeUpgradeColumnRef2) {
  }

  default IBeforeUpgradeRestriction compare(Object left, Relop relop, Object right) {
    return this;
  }

  default void compareIn(String s, String[] ss) {
  }

  default void not(IBeforeUpgradeBooleanExpression iBeforeUpgradeBooleanExpression) {
  }

  default void or(IBeforeUpgradeBooleanExpression iBeforeUpgradeBooleanExpression) {
  }

  default void subselect(String s, Object o1, IBeforeUpgradeSelectBuilder iBeforeUpgradeSelectBuilder, Object o2) {
  }

  default void subselect(IBeforeUpgradeColumnRef column, Object operation, IBeforeUpgradeSelectBuilder subselect, Object subselectColumn) {
  }
}
