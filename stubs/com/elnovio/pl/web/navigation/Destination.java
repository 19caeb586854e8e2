// Stand-in for the host platform's Destination: only the members this code base calls.
package com.elnovio.pl.web.navigation;


public class Destination {
  private final String _locationId;
  private final Object[] _args;

  public Destination(Location location) {
    this(String.valueOf(location.getId()), new Object[]{});
  }

  public Destination(String locationId, Object[] args) {
    _locationId = locationId;
    _args = args;
  }

  public String getLocationId() {
    return _locationId;
  }

  public Object[] getArgs() {
    return _args;
  }

  public void goInWorkspace() {
  }

  public Location go() {
    return null;
  }
}
