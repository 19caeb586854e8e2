// Stand-in for the host platform's IEnumType: only the members this code base calls.
package gw.lang.reflect;

public interface IEnumType {
  default Object getEnumValue(String s) {
    return null;
  }
}
