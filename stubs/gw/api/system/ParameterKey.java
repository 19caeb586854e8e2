// Stand-in for the host platform's ParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;
import java.util.Set;

/**
 * A configuration parameter. It answers, in this order, the value set for this server run
 * (SystemConfiguration.setParameterValue, tests), the deployment's setting of its name
 * (ConfigSettings: a system property over config.properties), and the default it was declared
 * with. The two module licence parameters answer their defaults, whatever is set. A key
 * registers itself by name in the map it is given.
 */
public abstract class ParameterKey<T> {
  private static final Set<String> LICENCE_PARAMETERS = Set.of("EnableRatingModule", "EnableReinsuranceModule");

  private final String _name;
  private final T _default;
  private volatile T _setValue;

  protected ParameterKey(Map<String, ParameterKey> keys, String name, boolean localOk, T defaultValue) {
    _name = name;
    _default = defaultValue;
    if (keys != null) {
      keys.put(name, this);
    }
  }

  public String getName() {
    return _name;
  }

  public T getValue() {
    if (LICENCE_PARAMETERS.contains(_name)) {
      return _default;
    }
    T set = _setValue;
    if (set != null) {
      return set;
    }
    String setting = ConfigSettings.get(_name);
    return setting != null ? fromString(setting) : _default;
  }

  /** Sets the parameter for this server run; null goes back to the deployment's setting. */
  public void setValue(T value) {
    _setValue = value;
  }

  public abstract T fromString(String value);
}
