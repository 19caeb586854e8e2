// Stand-in for the host platform's UserPreferences: only the members this code base calls.
package gw.api.web.prefs;

public class UserPreferences {
  public void applyPreferencesForPreferenceKey(String s, PreferenceObject preferenceObject) {
  }

  public void flush() {
  }

  public PreferenceObject getPreferences(String s) {
    return null;
  }
}
