// Stand-in for the host platform's BooleanParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

public class BooleanParameterKey extends ParameterKey<Boolean> {
  public BooleanParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, Boolean defaultValue) {
    super(keys, name, localOk, defaultValue);
  }

  private volatile Boolean _setValue;

  /** The value set for this server run, as a deployment's configuration would give it, or else the declared default. */
  @Override
  public Boolean getValue() {
    Boolean value = _setValue;
    return value != null ? value : super.getValue();
  }

  /** Sets this flag for the running server (tests set flags this way); null goes back to the default. */
  public void setValue(Boolean value) {
    _setValue = value;
  }

  @Override
  public Boolean fromString(String value) {
    return value == null ? null : Boolean.valueOf(value.trim());
  }

  public BooleanParameterKey withDynamic() {
    return this;
  }
}
