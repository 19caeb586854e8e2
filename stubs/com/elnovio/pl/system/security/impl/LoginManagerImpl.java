// Stand-in for the host platform's LoginManagerImpl: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

import entity.User;

import javax.security.auth.login.LoginException;

public class LoginManagerImpl {
  /** The platform's own gate lets every user log in; an application's login manager narrows it. */
  public void checkUserCanLogin(User user) throws LoginException {
  }
}
