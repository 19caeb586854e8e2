// Stand-in for the host platform's ParameterKey: only the members this code base calls.
package gw.api.system;

import java.util.Map;

/**
 * A configuration parameter. The stand-in has no configuration file: every parameter answers the
 * default it was declared with. A key registers itself by name in the map it is given.
 */
public abstract class ParameterKey<T> {
  private final String _name;
  private final T _default;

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
    return _default;
  }

  public abstract T fromString(String value);
}
