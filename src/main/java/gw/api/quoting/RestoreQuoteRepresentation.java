package gw.api.quoting;

/**
 * Quote streams plus the key naming which quote they restore.
 */
public interface RestoreQuoteRepresentation extends QuoteRepresentation {

  /**
   * Quote key is part of the quote representation so that a specific quote can be retrieved/restored.
   *
   */
  public QuoteKey getQuoteKey();
}
