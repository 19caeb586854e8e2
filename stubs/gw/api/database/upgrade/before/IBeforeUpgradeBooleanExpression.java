// Stand-in for the host platform's IBeforeUpgradeBooleanExpression: only the members this code base calls.
package gw.api.database.upgrade.before;

public interface IBeforeUpgradeBooleanExpression {
  void execute(IBeforeUpgradeRestriction restriction);
}
