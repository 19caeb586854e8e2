/*
 * Supplies a quote's content and its additional information as two separate input streams.
 */
package gw.api.quoting;

import java.io.InputStream;

public interface QuoteRepresentation {
  public InputStream getQuoteInputStream();

  public InputStream getAdditionalInfoInputStream();
}
