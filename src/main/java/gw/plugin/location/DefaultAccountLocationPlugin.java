package gw.plugin.location;

import entity.AccountLocation;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * The account location plugin used when no other is configured: two account locations are the
 * same location when their addresses match (address lines, city and postal code ignoring case,
 * state and country), and an account location has no extension fields to copy.
 */
public class DefaultAccountLocationPlugin implements AccountLocationPlugin {

  @Override
  public boolean areAccountLocationsEquivalent(AccountLocation location1, AccountLocation location2) {
    return StringUtils.equalsIgnoreCase(location1.getAddressLine1(), location2.getAddressLine1())
        && StringUtils.equalsIgnoreCase(location1.getAddressLine2(), location2.getAddressLine2())
        && StringUtils.equalsIgnoreCase(location1.getAddressLine3(), location2.getAddressLine3())
        && StringUtils.equalsIgnoreCase(location1.getCity(), location2.getCity())
        && StringUtils.equalsIgnoreCase(location1.getPostalCode(), location2.getPostalCode())
        && ObjectUtils.equals(location1.getState(), location2.getState())
        && ObjectUtils.equals(location1.getCountry(), location2.getCountry());
  }

  @Override
  public void cloneExtensions(AccountLocation srcLocation, AccountLocation dstLocation) {
  }
}
