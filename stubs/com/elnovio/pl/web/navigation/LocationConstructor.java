// Stand-in for the host platform's LocationConstructor: only the members this code base calls.
package com.elnovio.pl.web.navigation;

public class LocationConstructor {
  private final String _locationId;

  public LocationConstructor(String locationId) {
    _locationId = locationId;
  }

  public Destination createDestination(Object[] args) {
    return new Destination(_locationId, args);
  }
}
