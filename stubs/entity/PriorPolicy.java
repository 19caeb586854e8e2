// Stand-in for the host platform's PriorPolicy: only the members this code base calls.
package entity;

public class PriorPolicy {

  public String getPolicyLinePatternCode() {
    return null;
  }

  public Object shallowClone() {
    return null;
  }
}
