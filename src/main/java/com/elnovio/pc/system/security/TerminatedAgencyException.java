/*
 * LoginException subtype for a user whose organization is terminated, so callers can tell it
 * apart.
 */
package com.elnovio.pc.system.security;

import javax.security.auth.login.LoginException;

public class TerminatedAgencyException extends LoginException
{
  public TerminatedAgencyException() {
    super();
  }

  public TerminatedAgencyException(String msg) {
    super(msg);
  }
}
