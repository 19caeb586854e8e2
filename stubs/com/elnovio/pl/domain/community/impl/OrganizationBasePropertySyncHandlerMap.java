// Stand-in for the host platform's OrganizationBasePropertySyncHandlerMap: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

public class OrganizationBasePropertySyncHandlerMap {
  private final boolean _failIfNoMatch;

  public OrganizationBasePropertySyncHandlerMap(boolean failIfNoMatch) {
    _failIfNoMatch = failIfNoMatch;
  }

}
