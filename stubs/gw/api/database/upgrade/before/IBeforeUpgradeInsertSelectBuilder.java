// Stand-in for the host platform's IBeforeUpgradeInsertSelectBuilder: only the members this code base calls.
package gw.api.database.upgrade.before;

public class IBeforeUpgradeInsertSelectBuilder {
  public void execute() {
  }

  /**
   * Gives null here; the platform returns the insert's source table.
   */
  public IBeforeUpgradeQueryableTable getSourceQueryableTable() {
    return null;
  }

  public IBeforeUpgradeRestriction getSourceRestriction() {
    return null;
  }

  public IBeforeUpgradeInsertSelectBuilder mapAllUnmappedColumns() {
    return this;
  }

  public void mapColumn(Object o1, Object o2) {
  }

  public void mapColumn(String s1, IBeforeUpgradeQueryableTable iBeforeUpgradeQueryableTable, String s2) {
  }

  public IBeforeUpgradeInsertSelectBuilder withDistinct(boolean b) {
    return this;
  }

  public IBeforeUpgradeInsertSelectBuilder withLogSQL(boolean b) {
    return this;
  }
}
