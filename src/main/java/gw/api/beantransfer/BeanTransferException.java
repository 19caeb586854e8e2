/*
 * Displayable exception for bean transfer failures, built from a message and an optional cause.
 */
package gw.api.beantransfer;

import gw.api.util.DisplayableException;

public class BeanTransferException extends DisplayableException {
  public BeanTransferException(String errMessage) {
    super(errMessage);
  }

  public BeanTransferException(String message, Throwable cause) {
    super(message, cause);
  }
}
