// Stand-in for the host platform's WebSession: only the members this code base calls.
package com.elnovio.pl.web.controller;

public class WebSession {
  private final com.elnovio.pl.web.navigation.Navigator _navigator;

  public WebSession() {
    this(null);
  }

  public WebSession(com.elnovio.pl.web.navigation.Navigator navigator) {
    _navigator = navigator;
  }

}
