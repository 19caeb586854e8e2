// Stand-in for the host platform's CoverageSymbolGroup: only the members this code base calls.
package entity;

import gw.api.productmodel.PolicyLinePattern;
import typekey.CoverageSymbolType;

public class CoverageSymbolGroup implements KeyableBean {
  public CoverageSymbolGroup(PolicyPeriod policyPeriod) {
  }

  public Object getCoverageSymbolByType(CoverageSymbolType coverageSymbolType) {
    return null;
  }

  public CoverageSymbol[] getCoverageSymbols() {
    return null;
  }

  public PolicyLinePattern getPattern() {
    return null;
  }

  public String getPatternCode() {
    return null;
  }

  public String getPolicyLine() {
    return null;
  }

  public Object isCoverageSymbolTypeAvailable(CoverageSymbolType coverageSymbolType) {
    return null;
  }

  public Object isCoverageSymbolTypeSelected(CoverageSymbolType coverageSymbolType) {
    return null;
  }

  public void setCoverageSymbolTypeSelected(CoverageSymbolType coverageSymbolType, Boolean booleanValue) {
  }
}
