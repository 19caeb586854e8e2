// Stand-in for the host platform's SuperUserIdentifier: only the members this code base calls.
package com.elnovio.pl.system.security;

import com.elnovio.pl.system.dependency.PLDependencies;
import gw.pl.persistence.core.Key;

public class SuperUserIdentifier {
  /** The key of the stored system user, or null before it is loaded. */
  public Key getSystemServicesUserId() {
    return PLDependencies.getUserFinder().findSystemUser();
  }
}
