// Stand-in for the host platform's RICededPremiumTransaction: only the members this code base calls.
package entity;

public class RICededPremiumTransaction {
  public Object getAgreement() {
    return null;
  }
}
