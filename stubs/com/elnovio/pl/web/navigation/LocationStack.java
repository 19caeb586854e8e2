// Stand-in for the host platform's LocationStack: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public class LocationStack {
  public Object getContentLocationBeforeLocation(Object o) {
    return null;
  }

  public Object getTopLocation() {
    return null;
  }
}
