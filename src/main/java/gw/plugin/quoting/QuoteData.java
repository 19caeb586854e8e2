/*
 * Deprecated quote result that pairs a quote ID with the policy period as XML.
 */
package gw.plugin.quoting;

import gw.xml.XmlElement;

@gw.lang.Deprecated(value="Use QuoteKey with QuoteDataManager instead ", version="9.1.0")
public interface QuoteData {
  public Object getPolicyQuoteID();
  public XmlElement getPolicyPeriod();
}
