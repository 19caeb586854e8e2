package gw.api.reinsurance;

import entity.RIAgreement;
import entity.RIProgram;
import entity.RIRisk;

import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

/**
 * One reinsurance agreement attached to a risk through a program, with the ceding figures worked
 * out for it: how much of the risk is ceded, the most that may be ceded, and the proportional
 * share.
 */
@PublishInGosu
public interface RIAttachment {

  RIRisk getRisk();

  RIAgreement getAgreement();

  void setAgreement(RIAgreement value);

  RIProgram getProgram();

  void setProgram(RIProgram value);

  MonetaryAmount getCededRisk();

  void setCededRisk(MonetaryAmount value);

  MonetaryAmount getMaxCeding();

  void setMaxCeding(MonetaryAmount value);

  BigDecimal getProportionalPercentage();

  void setProportionalPercentage(BigDecimal value);

  /**
   * @return true when the agreement does not include this risk, so nothing is ceded to it
   */
  boolean excluded();
}
