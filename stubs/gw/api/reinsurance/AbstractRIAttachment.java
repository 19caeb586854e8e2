// Stand-in for the host platform's AbstractRIAttachment: only the members this code base calls.
package gw.api.reinsurance;

import entity.RIAgreement;
import entity.RIProgram;
import entity.RIRisk;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

public class AbstractRIAttachment {
  public boolean excluded() {
    return false;
  }

  public RIAgreement getAgreement() {
    return null;
  }

  public MonetaryAmount getCededRisk() {
    return null;
  }

  public MonetaryAmount getMaxCeding() {
    return null;
  }

  public RIProgram getProgram() {
    return null;
  }

  public BigDecimal getProportionalPercentage() {
    return null;
  }

  public RIRisk getRisk() {
    return null;
  }

  public void setAgreement(RIAgreement value) {
  }

  public void setCededRisk(MonetaryAmount value) {
  }

  public void setMaxCeding(MonetaryAmount value) {
  }

  public void setProgram(RIProgram value) {
  }

  public void setProportionalPercentage(BigDecimal value) {
  }
}
