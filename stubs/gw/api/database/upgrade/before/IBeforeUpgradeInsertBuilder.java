// Stand-in for the host platform's IBeforeUpgradeInsertBuilder: only the members this code base calls.
package gw.api.database.upgrade.before;

public class IBeforeUpgradeInsertBuilder {
  public void execute() {
  }

  public void mapColumn(Object o1, Object o2) {
  }
}
