/*
 * Exception shown to the user when a claim search finds no results.
 */
package gw.plugin.claimsearch;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

public class NoResultsClaimSearchException extends UserDisplayableException {
  public NoResultsClaimSearchException() {
    // The message key is localized once, when the exception is built.
    super(new DisplayKey("Java.Search.NoResults").localize());
  }

  public NoResultsClaimSearchException(DisplayKey displayKey, Exception cause) {
    super(displayKey, cause);
  }
}
