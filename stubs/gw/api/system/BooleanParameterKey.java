// Stand-in for the host platform's BooleanParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

public class BooleanParameterKey {
  public BooleanParameterKey(Map<String, ParameterKey> map, String s, boolean b1, boolean b2) {
  }

  public boolean getValue() {
    return false;
  }

  public BooleanParameterKey withDynamic() {
    return null;
  }
}
