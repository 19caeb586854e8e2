// Stand-in for the host platform's RateTableModel: only the members this code base calls.
package gw.rating.rtm.domain.table;

public class RateTableModel {
  public boolean areTableRowsEqual() {
    return false;
  }

  public void incrementTableVersion() {
  }

  public boolean isReference() {
    return false;
  }
}
