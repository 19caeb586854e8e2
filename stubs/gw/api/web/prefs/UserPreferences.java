// Stand-in for the host platform's UserPreferences: only the members this code base calls.
package gw.api.web.prefs;

/** One user's preferences, by group key, held in memory; flushing has nowhere further to write them. */
public class UserPreferences {
  private final java.util.Map<String, PreferenceObject> _groups = new java.util.HashMap<>();

  public void applyPreferencesForPreferenceKey(String s, PreferenceObject preferenceObject) {
    _groups.put(s, preferenceObject);
  }

  public void flush() {
  }

  public PreferenceObject getPreferences(String s) {
    PreferenceObject group = _groups.get(s);
    return group != null ? group : PreferenceObject.create();
  }
}
