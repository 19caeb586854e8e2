// Stand-in for the host platform's ServiceTokenManager: only the members this code base calls.
package com.elnovio.pl.system.service.context;

import com.elnovio.pl.system.bundle.BeanStore;
import entity.User;

/**
 * Hands out service tokens. The stand-in has no sessions to track, so a removed token is simply
 * no longer used.
 */
public class ServiceTokenManager {
  /** A token for the user, given as the user or the user's key. */
  public ServiceToken createAuthenticatedToken(Object o) {
    Object user = BeanStore.resolve(o);
    if (!(user instanceof User)) {
      throw new IllegalArgumentException("No user " + o + " to sign in");
    }
    return new ServiceToken((User) user);
  }

  public void removeToken(ServiceToken serviceToken) {
  }
}
