// Stand-in for the host platform's LocationConstructor: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public class LocationConstructor {
  public Destination createDestination(Object[] os) {
    return null;
  }
}
