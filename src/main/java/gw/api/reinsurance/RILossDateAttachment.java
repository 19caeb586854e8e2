package gw.api.reinsurance;

import entity.RIAgreement;
import entity.RIProgram;
import entity.RIRisk;

import gw.api.util.MonetaryAmounts;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * An attachment of a loss date treaty: it exists only in memory, for the program that covers the
 * risk on the loss date, and is not stored on the risk. Two such attachments are equal when they
 * join the same agreement, program and risk, so a rebuilt attachment list keeps the ceding figures
 * already worked out. When excluded, the ceding figures read as zero.
 */
public class RILossDateAttachment extends AbstractRIAttachment {

  private final RIRisk _risk;
  private RIAgreement _agreement;
  private RIProgram _program;
  private MonetaryAmount _cededRisk;
  private MonetaryAmount _maxCeding;
  private BigDecimal _proportionalPercentage;

  public RILossDateAttachment(RIRisk risk) {
    _risk = risk;
  }

  @Override
  public RIRisk getRisk() {
    return _risk;
  }

  @Override
  public RIAgreement getAgreement() {
    return _agreement;
  }

  @Override
  public void setAgreement(RIAgreement value) {
    _agreement = value;
  }

  @Override
  public RIProgram getProgram() {
    return _program;
  }

  @Override
  public void setProgram(RIProgram value) {
    _program = value;
  }

  @Override
  public MonetaryAmount getCededRisk() {
    if (excluded()) {
      return MonetaryAmounts.zeroOf(_risk.getCurrency());
    }
    return _cededRisk;
  }

  @Override
  public void setCededRisk(MonetaryAmount value) {
    _cededRisk = value;
  }

  @Override
  public MonetaryAmount getMaxCeding() {
    if (excluded()) {
      return MonetaryAmounts.zeroOf(_risk.getCurrency());
    }
    return _maxCeding;
  }

  @Override
  public void setMaxCeding(MonetaryAmount value) {
    _maxCeding = value;
  }

  @Override
  public BigDecimal getProportionalPercentage() {
    if (excluded()) {
      return BigDecimal.ZERO;
    }
    return _proportionalPercentage;
  }

  @Override
  public void setProportionalPercentage(BigDecimal value) {
    _proportionalPercentage = value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RILossDateAttachment)) {
      return false;
    }
    RILossDateAttachment other = (RILossDateAttachment) o;
    return Objects.equals(_agreement, other._agreement) && Objects.equals(_program, other._program)
        && Objects.equals(_risk, other._risk);
  }

  @Override
  public int hashCode() {
    return Objects.hash(_agreement, _program, _risk);
  }
}
