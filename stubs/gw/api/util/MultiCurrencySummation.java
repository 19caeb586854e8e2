// Stand-in for the host platform's MultiCurrencySummation: only the members this code base calls.
package gw.api.util;

import gw.pl.currency.MonetaryAmount;
import java.util.Date;
import typekey.Currency;
import typekey.FXRateMarket;

public class MultiCurrencySummation {
  public void add(MonetaryAmount monetaryAmount) {
  }

  public MonetaryAmount sum(Currency currency) {
    return null;
  }

  public MonetaryAmount sum(Currency currency, FXRateMarket fxRateMarket, Date date) {
    return null;
  }
}
