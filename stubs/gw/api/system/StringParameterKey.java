// Stand-in for the host platform's StringParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

public class StringParameterKey {
  public StringParameterKey(Map<String, ParameterKey> map, String s, boolean b) {
  }

  public StringParameterKey(Map<String, ParameterKey> map, String s1, boolean b, String s2) {
  }

  public StringParameterKey(Map<String, ParameterKey> map, String s, boolean b1, Object o1, Object o2, boolean b2) {
  }

  public String fromString(String value) {
    return null;
  }

  public String getValue() {
    return null;
  }

  public void nullOK() {
  }
}
