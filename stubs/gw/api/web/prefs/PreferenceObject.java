// Stand-in for the host platform's PreferenceObject: only the members this code base calls.
package gw.api.web.prefs;

import java.util.Optional;

/** One group of a user's preferences: values by name, held in memory. */
public class PreferenceObject {
  private final java.util.Map<String, Object> _values = new java.util.HashMap<>();

  public static PreferenceObject create() {
    return new PreferenceObject();
  }

  public Optional<Object> getRawValue(String s) {
    return Optional.ofNullable(_values.get(s));
  }

  public void putRawValue(String s, Object o) {
    _values.put(s, o);
  }
}
