// Stand-in for the host platform's IntegerParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

public class IntegerParameterKey {
  public IntegerParameterKey(Map<String, ParameterKey> map, String s, boolean b) {
  }

  public IntegerParameterKey(Map<String, ParameterKey> map, String s, boolean b, int i) {
  }

  public IntegerParameterKey(Map<String, ParameterKey> map, String s, boolean b, int i1, int i2, int i3) {
  }

  public IntegerParameterKey(Map<String, ParameterKey> map, String s, boolean b1, int i1, int i2, int i3, boolean b2) {
  }

  public int getValue() {
    return 0;
  }

  public IntegerParameterKey nullOK() {
    return null;
  }

  public IntegerParameterKey withDynamic() {
    return null;
  }

  public IntegerParameterKey withRequired() {
    return null;
  }
}
