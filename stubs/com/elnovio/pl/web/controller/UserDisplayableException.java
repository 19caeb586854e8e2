// Stand-in for the host platform's UserDisplayableException: only the members this code base calls.
package com.elnovio.pl.web.controller;

import com.elnovio.pl.system.locale.DisplayKey;
import entity.Assignable;
import entity.Organization;
import entity.ProducerCode;
import entity.User;
import typekey.UserRole;

public class UserDisplayableException extends RuntimeException {
  public UserDisplayableException(String s) {
    super(s);
  }

  public UserDisplayableException(String s, Throwable cause) {
    super(s, cause);
  }

  public UserDisplayableException(DisplayKey displayKey) {
    super(displayKey.localize());
  }

  public UserDisplayableException(DisplayKey displayKey, Object... args) {
    super(displayKey.localize(args));
  }

  public UserDisplayableException(DisplayKey displayKey, Throwable cause) {
    super(displayKey.localize(), cause);
  }

  public UserDisplayableException(DisplayKey displayKey, Object[] os, Throwable throwable) {
    super(displayKey.localize(os), throwable);
  }

  public UserDisplayableException(DisplayKey displayKey, Assignable assignable, UserRole userRole, User user) {
    super(displayKey.localize(assignable, userRole, user));
  }

  public UserDisplayableException(DisplayKey displayKey, ProducerCode producerCode, Object o, Organization organization1, Organization organization2) {
    super(displayKey.localize(producerCode, o, organization1, organization2));
  }

  /** The exception itself or the nearest of its causes that is a UserDisplayableException, else the exception itself. */
  public static RuntimeException unwrapToNearest(RuntimeException runtimeException) {
    for (Throwable t = runtimeException; t != null; t = t.getCause()) {
      if (t instanceof UserDisplayableException) {
        return (RuntimeException) t;
      }
    }
    return runtimeException;
  }
}
