/*
 * Deprecated plugin contract that sends policy period data from a stream, getting back a quote ID,
 * and finds the account for such an ID.
 */
package gw.plugin.quoting;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Account;

import java.io.InputStream;

@gw.lang.Deprecated(value = "Use QuoteStore with QuoteDataManager instead", version = "9.1.0")
public interface QuotingDataPlugin extends InternalPlugin {
  public Account getAccount(Object policyQuoteID);
  public Object sendQuotingData(InputStream policyPeriodData);
}
