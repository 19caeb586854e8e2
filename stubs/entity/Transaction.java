// Stand-in for the host platform's Transaction: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public class Transaction extends com.elnovio._generated.entity.TransactionInternal implements EffDated {
  public static final EntityTypeReference<Transaction> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Transaction");

  public String debugString() {
    return ((com.elnovio.pc.domain.financials.TransactionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.TransactionPublicMethods")).debugString();
  }

  public MonetaryAmount getAmount() {
    return (MonetaryAmount) StandInFieldStore.get(this, "Amount");
  }

  public gw.pl.currency.MonetaryAmount getAmountBilling() {
    return (gw.pl.currency.MonetaryAmount) StandInFieldStore.get(this, "AmountBilling");
  }

  public Cost getCost() {
    return (Cost) StandInFieldStore.get(this, "Cost");
  }

  public Date getEffDate() {
    return (Date) StandInFieldStore.get(this, "EffDate");
  }

  public Date getExpDate() {
    return (Date) StandInFieldStore.get(this, "ExpDate");
  }


  public PolicyFXRate getPolicyFXRate() {
    return (PolicyFXRate) StandInFieldStore.get(this, "PolicyFXRate");
  }

  public Boolean isCharged() {
    return (Boolean) StandInFieldStore.get(this, "Charged");
  }

  public Boolean isToBeAccrued() {
    return (Boolean) StandInFieldStore.get(this, "ToBeAccrued");
  }

  public Boolean isWritten() {
    return (Boolean) StandInFieldStore.get(this, "Written");
  }

  public void removeFromTerm() {
    ((com.elnovio.pc.domain.financials.TransactionPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.financials.TransactionPublicMethods")).removeFromTerm();
  }

  public void setAmountBilling(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "AmountBilling", monetaryAmount);
  }

  public void setAmount(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "Amount", monetaryAmount);
  }

  /**
   * Takes any object, unlike the platform's setter, which takes a Boolean: a value of another type
   * is stored anyway and only fails at the cast in isCharged.
   */
  public void setCharged(Object o) {
    StandInFieldStore.set(this, "Charged", o);
  }

  public void setEffDate(Date date) {
    StandInFieldStore.set(this, "EffDate", date);
  }

  public void setExpDate(Date date) {
    StandInFieldStore.set(this, "ExpDate", date);
  }

  /**
   * Takes any object with no type check, so anything but a PolicyFXRate makes getPolicyFXRate
   * throw ClassCastException.
   */
  public void setPolicyFXRate(Object o) {
    StandInFieldStore.set(this, "PolicyFXRate", o);
  }

  public void setToBeAccrued(Object o) {
    StandInFieldStore.set(this, "ToBeAccrued", o);
  }

  public void setWritten(Object o) {
    StandInFieldStore.set(this, "Written", o);
  }
}
