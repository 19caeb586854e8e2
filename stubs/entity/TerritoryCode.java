// Stand-in for the host platform's TerritoryCode: only the members this code base calls.
package entity;

public class TerritoryCode {
  public Object getPolicyLinePattern() {
    return null;
  }

  public String getPolicyLinePatternCode() {
    return null;
  }
}
