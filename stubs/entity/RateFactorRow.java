// Stand-in for the host platform's RateFactorRow: only the members this code base calls.
package entity;

public class RateFactorRow {
  public Object getFieldValue(String s) {
    return null;
  }

  public RateTable getRateTable() {
    return null;
  }
}
