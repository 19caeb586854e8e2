/*
 * Displayable exception that only forwards its message to the superclass.
 */
package gw.rating.rtm;

import gw.api.util.DisplayableException;

public class InvalidCustomRateTableException extends DisplayableException {

  public  InvalidCustomRateTableException(java.lang.String message) {
    super(message);
  }
  
  
}
