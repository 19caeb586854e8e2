// Stand-in for the host platform's RenewalGroup: only the members this code base calls.
package entity;

public class RenewalGroup {
  public Renewal[] getRenewals() {
    return null;
  }
}
