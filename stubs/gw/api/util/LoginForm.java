// Stand-in for the host platform's LoginForm: only the members this code base calls.
package gw.api.util;

import javax.security.auth.login.LoginException;

public class LoginForm {
  protected String getSpecialLoginExceptionMessage(LoginException e) {
    return null;
  }
}
