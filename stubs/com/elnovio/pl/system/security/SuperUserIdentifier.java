// Stand-in for the host platform's SuperUserIdentifier: only the members this code base calls.
package com.elnovio.pl.system.security;

import gw.pl.persistence.core.Key;

public class SuperUserIdentifier {
  /** The system user, whom the server's own work runs as. */
  public Key getSystemServicesUserId() {
    return com.elnovio.pl.system.dependency.PLDependencies.getUserFinder().findSystemUser();
  }
}
