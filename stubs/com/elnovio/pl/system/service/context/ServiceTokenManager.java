// Stand-in for the host platform's ServiceTokenManager: only the members this code base calls.
package com.elnovio.pl.system.service.context;

public class ServiceTokenManager {
  public ServiceToken createAuthenticatedToken(Object o) {
    return null;
  }

  public void removeToken(ServiceToken serviceToken) {
  }
}
