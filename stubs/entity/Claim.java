// Stand-in for the host platform's Claim: only the members this code base calls.
package entity;

public class Claim {
  public Claim getClaimPublicID() {
    return null;
  }

  public PolicyPeriod getPolicyPeriod() {
    return null;
  }
}
