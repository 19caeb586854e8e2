// Stand-in for the host platform's StringParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

public class StringParameterKey extends ParameterKey<String> {
  public StringParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk) {
    this(keys, name, localOk, null);
  }

  public StringParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, String defaultValue) {
    super(keys, name, localOk, defaultValue);
  }

  public StringParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, String defaultValue, Object o, boolean dynamic) {
    this(keys, name, localOk, defaultValue);
  }

  @Override
  public String fromString(String value) {
    return value;
  }

  public StringParameterKey nullOK() {
    return this;
  }
}
