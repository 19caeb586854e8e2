// Stand-in for the host platform's IEnumValue: only the members this code base calls.
package gw.lang.reflect;

public class IEnumValue {
  public String getCode() {
    return null;
  }
}
