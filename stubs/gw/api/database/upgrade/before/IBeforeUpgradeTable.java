// Stand-in for the host platform's IBeforeUpgradeTable: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.datatype.IDataType;
import gw.util.Pair;

public class IBeforeUpgradeTable implements IBeforeUpgradeReadOnlyTable {
  public void create() {
  }

  public void createAllIndexes() {
  }

  public IBeforeUpgradeTable createAsNewTempTable(Pair[] pairs) {
    return null;
  }

  public IBeforeUpgradeTable createAsNewTempTable(Pair<String, IDataType> pair1, Pair<String, IDataType> pair2, Pair<String, IDataType> pair3) {
    return null;
  }

  public void createIndex(boolean b, String[] ss) {
  }

  public IBeforeUpgradeTable createNewTempTableBasedOnCurrentSchema() {
    return null;
  }

  public void createPrimaryKey() {
  }

  public IBeforeUpgradeDeleteBuilder delete() {
    return null;
  }

  public void drop() {
  }

  /**
   * Always false in this stub, while the platform checks the database for the table.
   */
  public boolean exists() {
    return false;
  }

  public IBeforeUpgradeReadOnlyColumn getColumn(String s) {
    return null;
  }

  public Object getName() {
    return null;
  }

  public IBeforeUpgradeInsertBuilder insert() {
    return null;
  }

  public IBeforeUpgradeInsertSelectBuilder insertSelect(Object o) {
    return null;
  }

  public IBeforeUpgradeSelectBuilder query() {
    return null;
  }

  public IBeforeUpgradeTable rename(String s) {
    return null;
  }

  public IBeforeUpgradeUpdateBuilder update() {
    return null;
  }
}
