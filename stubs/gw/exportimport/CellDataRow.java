// Stand-in for the host platform's CellDataRow: only the members this code base calls.
package gw.exportimport;

import entity.PolicyPeriod;

public class CellDataRow {
  public Integer getUIRowIndex() {
    return null;
  }

  public String processAllData(PolicyPeriod policyPeriod, boolean b) {
    return null;
  }

  public void registerBeanEvents() {
  }
}
