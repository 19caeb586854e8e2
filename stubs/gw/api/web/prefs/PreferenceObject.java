// Stand-in for the host platform's PreferenceObject: only the members this code base calls.
package gw.api.web.prefs;

import java.util.Optional;

public class PreferenceObject {
  public static PreferenceObject create() {
    return null;
  }

  public Optional<Object> getRawValue(String s) {
    return null;
  }

  public void putRawValue(String s, Object o) {
  }
}
