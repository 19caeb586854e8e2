// Stand-in for the host platform's Transaction: only the members this code base calls.
package entity;

import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public class Transaction implements EffDated {
  public static EntityTypeReference<Transaction> TYPE;

  public String debugString() {
    return null;
  }

  public MonetaryAmount getAmount() {
    return null;
  }

  public Object getAmountBilling() {
    return null;
  }

  public Cost getCost() {
    return null;
  }

  public Date getEffDate() {
    return null;
  }

  public Date getExpDate() {
    return null;
  }


  public Object getPolicyFXRate() {
    return null;
  }

  public Object isCharged() {
    return null;
  }

  public Object isToBeAccrued() {
    return null;
  }

  public Object isWritten() {
    return null;
  }

  public void removeFromTerm() {
  }

  public void setAmount(MonetaryAmount monetaryAmount) {
  }

  public void setCharged(Object o) {
  }

  public void setEffDate(Date date) {
  }

  public void setExpDate(Date date) {
  }

  public void setPolicyFXRate(Object o) {
  }

  public void setToBeAccrued(Object o) {
  }

  public void setWritten(Object o) {
  }
}
