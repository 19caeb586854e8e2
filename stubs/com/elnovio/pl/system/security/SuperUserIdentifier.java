// Stand-in for the host platform's SuperUserIdentifier: only the members this code base calls.
package com.elnovio.pl.system.security;

import gw.pl.persistence.core.Key;

public class SuperUserIdentifier {
  public Key getSystemServicesUserId() {
    return null;
  }
}
