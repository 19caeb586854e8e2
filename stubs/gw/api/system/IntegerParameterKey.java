// Stand-in for the host platform's IntegerParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

public class IntegerParameterKey extends ParameterKey<Integer> {
  private final Integer _min;
  private final Integer _max;

  public IntegerParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk) {
    this(keys, name, localOk, null, null, null);
  }

  public IntegerParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, Integer defaultValue) {
    this(keys, name, localOk, defaultValue, null, null);
  }

  public IntegerParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, Integer defaultValue, Integer min, Integer max) {
    super(keys, name, localOk, defaultValue);
    _min = min;
    _max = max;
  }

  public IntegerParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, Integer defaultValue, Integer min, Integer max, boolean dynamic) {
    this(keys, name, localOk, defaultValue, min, max);
  }

  /**
   * A value outside the declared bounds is refused.
   */
  @Override
  public Integer fromString(String value) {
    if (value == null) {
      return null;
    }
    Integer i = Integer.valueOf(value.trim());
    if ((_min != null && i < _min) || (_max != null && i > _max)) {
      throw new IllegalArgumentException("Value " + i + " of " + getName() + " is out of range");
    }
    return i;
  }

  public IntegerParameterKey nullOK() {
    return this;
  }

  public IntegerParameterKey withDynamic() {
    return this;
  }

  public IntegerParameterKey withRequired() {
    return this;
  }
}
