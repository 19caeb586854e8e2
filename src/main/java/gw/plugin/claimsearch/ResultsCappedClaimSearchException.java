/*
 * Exception shown to the user when claim search results are capped. It is built either from a
 * fixed message key or from a given key and cause.
 */
package gw.plugin.claimsearch;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

public class ResultsCappedClaimSearchException extends UserDisplayableException {
  public ResultsCappedClaimSearchException() {
    super(new DisplayKey("Java.Search.ResultsCapped").localize());
  }

  public ResultsCappedClaimSearchException(DisplayKey displayKey, Exception cause) {
    super(displayKey, cause);
  }

}
