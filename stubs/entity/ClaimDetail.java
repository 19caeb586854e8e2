// Stand-in for the host platform's ClaimDetail: only the members this code base calls.
package entity;

public class ClaimDetail {
  public Claim getClaim() {
    return null;
  }

  public Claim getClaimPublicID() {
    return null;
  }
}
