// Stand-in for the host platform's WebRequestInfo: only the members this code base calls.
package com.elnovio.pl.web.controller;

import gw.api.web.prefs.UserPreferences;

/** The web request being served: here, the preferences of the user who made it. */
public class WebRequestInfo {
  private final UserPreferences _userPreferences;

  public WebRequestInfo(UserPreferences userPreferences) {
    _userPreferences = userPreferences;
  }

  public UserPreferences getUserPreferences() {
    return _userPreferences;
  }
}
