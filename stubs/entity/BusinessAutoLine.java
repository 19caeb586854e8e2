// Stand-in for the host platform's BusinessAutoLine: only the members this code base calls.
package entity;

public class BusinessAutoLine {
  public CoverageSymbolGroup[] getCoverageSymbolGroups() {
    return null;
  }
}
