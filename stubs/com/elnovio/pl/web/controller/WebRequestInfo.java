// Stand-in for the host platform's WebRequestInfo: only the members this code base calls.
package com.elnovio.pl.web.controller;

import gw.api.web.prefs.UserPreferences;

public class WebRequestInfo {
  public UserPreferences getUserPreferences() {
    return null;
  }
}
