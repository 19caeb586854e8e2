/*
 * Carries the outcome of a locked-entity verification, which is either a product model pattern or
 * one or more error messages, depending on the constructor used. Callers check hasErrors or
 * hasError, then read the pattern or the messages. They can also log each message to the
 * configuration logger or render both parts with toString.
 */
package com.elnovio.pc.domain.productmodel;

import gw.api.productmodel.ProductModelClass;
import gw.pl.logging.LoggerCategory;

import java.util.ArrayList;
import java.util.List;

/**
 * An object wrapping various error messages or a pattern for a locked entity verification.
 */
public class PMLockedEntityVerification {

  // Only one will be set
  private ProductModelClass _pattern;
  private List<String> _errorMessages = new ArrayList<String>();

  public PMLockedEntityVerification(ProductModelClass pattern) {
    _pattern = pattern;
  }

  public PMLockedEntityVerification(String errorMessage) {
    _errorMessages.add(errorMessage);
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to that list show through
   * getErrorMessages.
   */
  public PMLockedEntityVerification(List<String> errorMessages) {
    _errorMessages = errorMessages;
  }

  public List<String> getErrorMessages() {
    return _errorMessages;
  }

  public ProductModelClass getPattern() {
    return _pattern;
  }

  public boolean hasErrors() {
    return !_errorMessages.isEmpty();
  }

  public boolean hasError(String error) {
    for (String errorMessage : _errorMessages) {
      if (errorMessage.equals(error)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    // Example: messages "a" and "b" with a pattern give "a,\nb,\n, " followed by the pattern's
    // simple class name; with no messages and no pattern the result is empty.
    return (_errorMessages.isEmpty() ? "" : flatErrorMessage() + ", ") + (_pattern == null ? "" : _pattern.getClass().getSimpleName());
  }

  private String flatErrorMessage() {
    String s = "";
    for (String errorMessage : _errorMessages) {
      s += errorMessage + ",\n";
    }
    return s;
  }

  public void logErrorMessages() {
    for (String errorMessage : _errorMessages) {
      LoggerCategory.CONFIG.error(errorMessage);
    }
  }

}
