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
  }

  public UserDisplayableException(DisplayKey displayKey, Object... args) {
  }

  public UserDisplayableException(DisplayKey displayKey, Throwable cause) {
    super(cause);
  }

  public UserDisplayableException(DisplayKey displayKey, Object[] os, Throwable throwable) {
  }

  public UserDisplayableException(DisplayKey displayKey, Assignable assignable, UserRole userRole, User user) {
  }

  public UserDisplayableException(DisplayKey displayKey, ProducerCode producerCode, Object o, Organization organization1, Organization organization2) {
  }

  public static RuntimeException unwrapToNearest(RuntimeException runtimeException) {
    return null;
  }
}
