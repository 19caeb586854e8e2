// Stand-in for the host platform's LoginForm: only the members this code base calls.
package gw.api.util;

import javax.security.auth.login.LoginException;

import pcf.api.Destination;

public class LoginForm {
  private final Destination _destination;
  private final Exception _exception;

  public LoginForm(Destination destination, Exception exception) {
    _destination = destination;
    _exception = exception;
  }

  protected String getSpecialLoginExceptionMessage(LoginException e) {
    return null;
  }
}
