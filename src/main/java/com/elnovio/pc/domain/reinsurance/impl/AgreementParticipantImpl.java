/*
 * Wraps an AgreementParticipant entity and derives its commission and premium shares from the
 * participant's own rates and those of its reinsurance agreement. Every read goes through small
 * private accessors on the owner, while the contact setter writes through the owner's internal
 * view.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.AgreementParticipantPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.AgreementParticipant;
import entity.Contact;
import entity.Facultative;
import entity.NonProportionalRIAgreement;
import entity.ProportionalRIAgreement;
import entity.RIAgreement;

import gw.api.web.util.PCBigDecimalUtil;
import gw.pl.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

import typekey.Currency;

public class AgreementParticipantImpl extends AbstractEditableRetireableBeanProxy
    implements AgreementParticipantPublicMethods {
  @SuppressWarnings("UnusedDeclaration")
  public AgreementParticipantImpl(final AgreementParticipant owner) {
    super(owner);
  }

  /**
   * Narrows the proxy's owner to AgreementParticipant so the private accessors below can read its
   * fields without casting.
   */
  protected AgreementParticipant getOwner() {
    return (AgreementParticipant) super.getOwner();
  }

  /**
   * Calculated following formula:
   * BigDecimal agreementCommission is not positive or null <= returns null
   * commissionShare = (commissionRate * riskShare) / agreementCommission (% rounded to commissionRate's decimal places)
   * If the agreement commission is not adjusted, the risk share is returned.
   * @return calculated commission share
   */
  @Override
  public BigDecimal getCommissionShare() {
    final RIAgreement agreement = getAgreement();
    // When the agreement's commission is not adjusted, the participant's risk share is returned
    // unchanged as its commission share.
    if (agreement.isCommissionAdjusted()) {
      final BigDecimal agreementCommission = agreement.getCommission();
      final BigDecimal riskShare = getRiskShare();
      final BigDecimal commissionRate = getCommissionRate();
      // A null risk share or rate, or an agreement commission that is null, zero or negative,
      // yields null instead of dividing.
      if (riskShare != null && commissionRate != null && BigDecimalUtil.isPositive(agreementCommission)) {
        // The result keeps the commission rate's scale, rounded half up; e.g. rate 25.00, risk
        // share 40 and agreement commission 20 give 1000.00 / 20 = 50.00.
        return commissionRate.multiply(riskShare).divide(agreementCommission, commissionRate.scale(), RoundingMode.HALF_UP);
      } else {
        return null;
      }
    }
    else {
      return getOwner().getRiskShare();
    }
  }

  /**
   * Calculated following formula:
   * treatyNonProportionalCedingRate is zero or null <= returns null
   * premiumShare = cedingRate as a percentage of treatyCedingRate
   * @return calculated premium share
   */
  @Override
  public BigDecimal getPremiumShare() {
    final RIAgreement agreement = getAgreement();
    // Proportional and facultative agreements throw here; any other agreement that is not a
    // NonProportionalRIAgreement fails at the cast below.
    if (agreement instanceof ProportionalRIAgreement || agreement instanceof Facultative) {
      throw new IllegalStateException("Premium share only apply to participants of non-proportional treaties");
    }
    final NonProportionalRIAgreement nonprop = (NonProportionalRIAgreement) agreement;
    final BigDecimal agreementCedingRate = nonprop.getCedingRate();
    // A null or zero agreement ceding rate returns null before any percentage is computed.
    if (agreementCedingRate == null || agreementCedingRate.signum() == 0) {
      return null;
    }
    return PCBigDecimalUtil.calculatePercentageOf(getCedingRate(), agreementCedingRate);
  }

  @Override
  public Currency getAgreementCurrency() {
    return getAgreement().getCurrency();
  }

  @Override
  public Contact getContact() {
    return getParticipant();
  }

  @Override
  public void setContact(final Contact contact) {
    setParticipant(contact);
  }

  private BigDecimal getRiskShare() {
    return getOwner().getRiskShare();
  }

  private BigDecimal getCommissionRate() {
    return getOwner().getCommissionRate();
  }

  private BigDecimal getCedingRate() {
    return getOwner().getCedingRate();
  }

  private RIAgreement getAgreement() {
    return getOwner().getAgreement();
  }

  private Contact getParticipant() {
    return getOwner().getParticipant();
  }

  /**
   * The owner's internal view does the write, while getParticipant reads from the owner directly.
   */
  private void setParticipant(final Contact value) {
    InternalMethods.asAgreementParticipantInternal(getOwner()).setParticipant(value);
  }

}
