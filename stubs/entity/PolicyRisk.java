// Stand-in for the host platform's PolicyRisk: only the members this code base calls.
package entity;

public class PolicyRisk {
  public PolicyRisk(PolicyPeriod policyPeriod) {
  }
}
