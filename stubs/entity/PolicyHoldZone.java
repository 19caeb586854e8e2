// Stand-in for the host platform's PolicyHoldZone: only the members this code base calls.
package entity;

import typekey.Country;
import typekey.ZoneType;

public class PolicyHoldZone {
  public String getCode() {
    return null;
  }

  public Country getCountry() {
    return null;
  }

  public ZoneType getZoneType() {
    return null;
  }
}
