// Stand-in for the host platform's LocationStack: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public class LocationStack {
  public Location getContentLocationBeforeLocation(Location location) {
    return null;
  }

  public Location getTopLocation() {
    return null;
  }
}
