/*
 * Value key wrapping a quote ID string. Equality and hashing both come from the ID, so two keys
 * built from the same ID match in hash maps and sets.
 */
package gw.api.quoting;

import gw.pl.util.ArgCheck;

public class QuoteKey {
  private String _quoteID;

  public QuoteKey(String quoteID) {
    // The ID must be non-null because equals, hashCode and toString all use it directly.
    ArgCheck.nonNull(quoteID, "QuoteID");
    _quoteID = quoteID;
  }

  public String getPolicyQuoteID() {
    return _quoteID;
  }

  public static QuoteKey valueOf(String quoteID) {
    return new QuoteKey(quoteID);
  }

  @Override
  public boolean equals(Object o) {
    if(o == this)
      return true;
    if(!(o instanceof QuoteKey))
      return false;

    QuoteKey otherKey = (QuoteKey)o;
    return _quoteID.equals(otherKey._quoteID);
  }

  @Override
  public int hashCode() {
    return _quoteID.hashCode();
  }

  @Override
  public String toString() {
    return _quoteID;
  }

}
