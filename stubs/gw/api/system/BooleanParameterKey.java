// Stand-in for the host platform's BooleanParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

public class BooleanParameterKey extends ParameterKey<Boolean> {
  public BooleanParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, Boolean defaultValue) {
    super(keys, name, localOk, defaultValue);
  }

  @Override
  public Boolean fromString(String value) {
    return value == null ? null : Boolean.valueOf(value.trim());
  }

  public BooleanParameterKey withDynamic() {
    return this;
  }
}
