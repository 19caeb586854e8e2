// Stand-in for the host platform's IBeforeUpgradeBooleanExpression: only the members this code base calls.
package gw.api.database.upgrade.before;

public class IBeforeUpgradeBooleanExpression {
  public void execute(IBeforeUpgradeRestriction restriction) {
  }
}
