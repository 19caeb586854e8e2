/*
 * Reports a stateset expression token that names no state and no defined stateset.
 */
package com.elnovio.pc.system.statesets.impl;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

public class StateSetParseException extends UserDisplayableException
{
  private String _invalidToken;

  public StateSetParseException( DisplayKey key, String invalidToken )
  {
    // The token is both the display message's argument and kept for getInvalidToken.
    super(key, new Object[]{invalidToken});
    _invalidToken = invalidToken;
  }

  public String getInvalidToken()
  {
    return _invalidToken;
  }
}
