// Stand-in for the host platform's IBeforeUpgradeInsertSelectBuilder: only the members this code base calls.
package gw.api.database.upgrade.before;

public class IBeforeUpgradeInsertSelectBuilder {
  public void execute() {
  }

  public Object getSourceQueryableTable() {
    return null;
  }

  public IBeforeUpgradeRestriction getSourceRestriction() {
    return null;
  }

  public void mapAllUnmappedColumns() {
  }

  public void mapColumn(Object o1, Object o2) {
  }

  public void mapColumn(String s1, IBeforeUpgradeQueryableTable iBeforeUpgradeQueryableTable, String s2) {
  }

  public Object withDistinct(boolean b) {
    return null;
  }

  public Object withLogSQL(boolean b) {
    return null;
  }
}
