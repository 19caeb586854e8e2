// Stand-in for the host platform's AgreementParticipant: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public class AgreementParticipant extends com.elnovio._generated.entity.AgreementParticipantInternal implements KeyableBean {
  public static final EntityTypeReference<AgreementParticipant> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AgreementParticipant");
  public RIAgreement getAgreement() {
    return (RIAgreement) StandInFieldStore.get(this, "Agreement");
  }

  public BigDecimal getCedingRate() {
    return (BigDecimal) StandInFieldStore.get(this, "CedingRate");
  }

  public BigDecimal getCommissionRate() {
    return (BigDecimal) StandInFieldStore.get(this, "CommissionRate");
  }

  public Contact getContact() {
    return (Contact) StandInFieldStore.get(this, "Contact");
  }

  public MonetaryAmount getFlatPremium() {
    return (MonetaryAmount) StandInFieldStore.get(this, "FlatPremium");
  }

  public Contact getParticipant() {
    return (Contact) StandInFieldStore.get(this, "Participant");
  }

  public BigDecimal getRiskShare() {
    return (BigDecimal) StandInFieldStore.get(this, "RiskShare");
  }

  /**
   * Each setter here takes any Object and stores it unchecked, so a value of the wrong type shows
   * up only as a ClassCastException in the matching getter, unlike the entity's own typed setters.
   */
  public void setCedingRate(Object o) {
    StandInFieldStore.set(this, "CedingRate", o);
  }

  public void setCommissionRate(Object o) {
    StandInFieldStore.set(this, "CommissionRate", o);
  }

  public void setFlatPremium(Object o) {
    StandInFieldStore.set(this, "FlatPremium", o);
  }
}
