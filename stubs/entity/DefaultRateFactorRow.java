// Stand-in for the host platform's DefaultRateFactorRow: only the members this code base calls.
package entity;

public class DefaultRateFactorRow {
  public Object getFieldValue(String s) {
    return null;
  }

  public RateTable getRateTable() {
    return null;
  }
}
