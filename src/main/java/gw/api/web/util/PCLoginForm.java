/*
 * Extends the login form so that a TerminatedAgencyException gets its own localized message; every
 * other login exception falls back to the parent's message handling.
 */
package gw.api.web.util;

import com.elnovio.pc.system.security.TerminatedAgencyException;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.util.LoginForm;

import javax.security.auth.login.LoginException;

import pcf.api.Destination;

public class PCLoginForm extends LoginForm {
  public PCLoginForm(Destination destination, Exception exception) {
    super(destination, exception);
  }

  @Override
  protected String getSpecialLoginExceptionMessage(LoginException e) {
    if (e instanceof TerminatedAgencyException) {
      // The text comes from the display key, not from the exception itself.
      return new DisplayKey("Java.Login.TerminatedAgency").localize();
    } else {
      return super.getSpecialLoginExceptionMessage(e);
    }
  }
}
