// Stand-in for the host platform's PolicyFXRate: only the members this code base calls.
package entity;

import java.math.BigDecimal;
import java.util.Date;
import typekey.Currency;
import typekey.FXRateMarket;

public class PolicyFXRate {
  public Currency getFromCurrency() {
    return null;
  }

  public FXRateMarket getMarket() {
    return null;
  }

  public Date getMarketTime() {
    return null;
  }

  public BigDecimal getRate() {
    return null;
  }

  public Date getRetrievedAt() {
    return null;
  }

  public Currency getToCurrency() {
    return null;
  }
}
