// Stand-in for the host platform's UserPreferencesImpl: only the members this code base calls.
package gw.api.web.prefs;

import entity.User;

public class UserPreferencesImpl {
  public UserPreferencesImpl(User user) {
  }

  public void applyPreferencesForPreferenceKey(String s, PreferenceObject preferenceObject) {
  }

  public void flush() {
  }
}
