/*
 * Displayable exception for quote data manager failures, carrying a message and optionally the
 * underlying cause.
 */
package gw.api.quoting;

import gw.api.util.DisplayableException;

public class QuoteDataManagerException extends DisplayableException {
  public QuoteDataManagerException(String errMessage) {
    super(errMessage);
  }

  public QuoteDataManagerException(String message, Throwable cause) {
    super(message, cause);
  }
}
