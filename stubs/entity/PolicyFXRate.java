// Stand-in for the host platform's PolicyFXRate: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.math.BigDecimal;
import java.util.Date;
import typekey.Currency;
import typekey.FXRateMarket;

public class PolicyFXRate extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<PolicyFXRate> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyFXRate");
  public Currency getFromCurrency() {
    return (Currency) StandInFieldStore.get(this, "FromCurrency");
  }

  public FXRateMarket getMarket() {
    return (FXRateMarket) StandInFieldStore.get(this, "Market");
  }

  public Date getMarketTime() {
    return (Date) StandInFieldStore.get(this, "MarketTime");
  }

  public BigDecimal getRate() {
    return (BigDecimal) StandInFieldStore.get(this, "Rate");
  }

  public Date getRetrievedAt() {
    return (Date) StandInFieldStore.get(this, "RetrievedAt");
  }

  public Currency getToCurrency() {
    return (Currency) StandInFieldStore.get(this, "ToCurrency");
  }
}
