// Stand-in for the host platform's LossHistoryEntry: only the members this code base calls.
package entity;

public class LossHistoryEntry {

  public String getPolicyLinePatternCode() {
    return null;
  }

  public Object shallowClone() {
    return null;
  }
}
