// Stand-in for the host platform's ServiceToken: only the members this code base calls.
package com.elnovio.pl.system.service.context;

import entity.User;

/**
 * Proof that a user is signed in, held by the thread that acts for the user.
 */
public class ServiceToken {
  private final User _user;

  ServiceToken(User user) {
    _user = user;
  }

  public User getUser() {
    return _user;
  }
}
