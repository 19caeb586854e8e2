package com.elnovio.pc.web.navigation;

import com.elnovio.pl.web.navigation.LocationKey;
import com.elnovio.pl.web.navigation.LocationKeys;

/**
 * The key of a worksheet location, named by its location id. Each key registers itself with the
 * static keys when made, so PCLocationKeys.getAllKeys lists it.
 */
public class WorksheetLocationKey implements LocationKey {
  private final String _locationId;

  public WorksheetLocationKey(String locationId) {
    _locationId = locationId;
    LocationKeys.staticKeys.put(locationId, this);
  }

  @Override
  public String getLocationId() {
    return _locationId;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof WorksheetLocationKey && _locationId.equals(((WorksheetLocationKey) o)._locationId);
  }

  @Override
  public int hashCode() {
    return _locationId.hashCode();
  }

  @Override
  public String toString() {
    return _locationId;
  }
}
