// Stand-in for the host platform's LoginManagerImpl: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import entity.User;

import javax.security.auth.login.LoginException;

public class LoginManagerImpl {
  /** The platform's own gate lets every user log in; an application's login manager narrows it. */
  public void checkUserCanLogin(User user) throws LoginException {
  }

  /** Signs the user in on this thread once the gate lets the user through; the user is the current user from then on. */
  public void login(User user) throws LoginException {
    checkUserCanLogin(user);
    PLDependencies.getCommonDependencies().setServiceToken(PLDependencies.getServiceTokenManager().createAuthenticatedToken(user));
  }
}
