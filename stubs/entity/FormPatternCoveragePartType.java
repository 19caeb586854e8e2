// Stand-in for the host platform's FormPatternCoveragePartType: only the members this code base calls.
package entity;

public class FormPatternCoveragePartType {
  public Object getCoveragePartType() {
    return null;
  }
}
