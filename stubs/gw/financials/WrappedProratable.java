// Stand-in for the host platform's WrappedProratable: only the members this code base calls.
package gw.financials;

import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;
import java.util.Date;

public class WrappedProratable<T> {
  public BigDecimal getAmount() {
    return null;
  }

  public Date getEnd() {
    return null;
  }

  public Prorater getProrater(Prorater prorater) {
    return null;
  }

  public Date getStart() {
    return null;
  }

  public Object subPeriod(Date date1, Date date2, MonetaryAmount monetaryAmount) {
    return null;
  }
}
