/*
 * Deprecated plugin contract that quotes a submission from a transaction ID and an XML payload,
 * returning QuoteData.
 */
package gw.plugin.quoting;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.xml.XmlElement;

@gw.lang.Deprecated(value="Use QuoteDataManager instead", version="9.1.0")
public interface QuotingProcessorPlugin extends InternalPlugin {
 public QuoteData quoteSubmission(String transactionID, XmlElement payloadXml);
}
