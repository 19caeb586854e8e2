// Stand-in for the host platform's IBeforeUpgradeSelectBuilder: only the members this code base calls.
package gw.api.database.upgrade.before;

import gw.api.database.Relop;
import java.io.Serializable;
import java.util.List;

public class IBeforeUpgradeSelectBuilder implements IBeforeUpgradeQueryableTable, IBeforeUpgradeRestriction {
  public IBeforeUpgradeSelectBuilder compare(IBeforeUpgradeColumnRef iBeforeUpgradeColumnRef, Relop relop, Object o) {
    return this;
  }

  @Override
  public IBeforeUpgradeSelectBuilder compare(String column, Relop relop, Object o) {
    return this;
  }

  public IBeforeUpgradeColumnRef getColumnRef(String s) {
    return null;
  }

  /**
   * Unlike the platform builder, which returns itself for chaining, both groupBy overloads and
   * withDistinct give null here, so a chained call throws.
   */
  public IBeforeUpgradeSelectBuilder groupBy(String s) {
    return null;
  }

  public IBeforeUpgradeSelectBuilder groupBy(String s1, String s2) {
    return null;
  }

  public IBeforeUpgradeRestriction having() {
    return null;
  }

  public void join(IBeforeUpgradeReadOnlyColumn iBeforeUpgradeReadOnlyColumn, IBeforeUpgradeReadOnlyTable iBeforeUpgradeReadOnlyTable, String s) {
  }

  public List<Object[]> read(Serializable serializable) {
    return null;
  }

  public boolean rowFound() {
    return false;
  }

  public void subselect(IBeforeUpgradeReadOnlyColumn iBeforeUpgradeReadOnlyColumn, Object o, IBeforeUpgradeSelectBuilder iBeforeUpgradeSelectBuilder, String s) {
  }

  public IBeforeUpgradeSelectBuilder withDistinct(boolean b) {
    return null;
  }

  public IBeforeUpgradeSelectBuilder withLogSQL(boolean b) {
    return this;
  }
}
