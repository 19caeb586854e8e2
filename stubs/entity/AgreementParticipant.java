// Stand-in for the host platform's AgreementParticipant: only the members this code base calls.
package entity;

import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public class AgreementParticipant {
  public RIAgreement getAgreement() {
    return null;
  }

  public BigDecimal getCedingRate() {
    return null;
  }

  public BigDecimal getCommissionRate() {
    return null;
  }

  public Contact getContact() {
    return null;
  }

  public MonetaryAmount getFlatPremium() {
    return null;
  }

  public Contact getParticipant() {
    return null;
  }

  public BigDecimal getRiskShare() {
    return null;
  }

  public void setCedingRate(Object o) {
  }

  public void setCommissionRate(Object o) {
  }

  public void setFlatPremium(Object o) {
  }
}
