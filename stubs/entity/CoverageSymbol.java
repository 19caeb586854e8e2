// Stand-in for the host platform's CoverageSymbol: only the members this code base calls.
package entity;

public class CoverageSymbol {
  public CoverageSymbol(PolicyPeriod policyPeriod) {
  }

  public String getPatternCode() {
    return null;
  }
}
