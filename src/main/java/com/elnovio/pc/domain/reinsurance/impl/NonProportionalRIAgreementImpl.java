/*
 * Holds behavior shared by non-proportional agreements. A new agreement starts with a 100 ceded
 * share. The ceding rate is either the stored value or, when ceding-rate adjustment is on, the sum
 * of the participants' rates. Toggling the adjustment clears both sources.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.NonProportionalRIAgreementPublicMethods;

import entity.AgreementParticipant;
import entity.NonProportionalRIAgreement;

import java.math.BigDecimal;

public abstract class NonProportionalRIAgreementImpl extends RIAgreementImpl implements NonProportionalRIAgreementPublicMethods {

  protected NonProportionalRIAgreementImpl(NonProportionalRIAgreement owner) {
    super(owner);
  }

  protected NonProportionalRIAgreement getOwner() {
    return (NonProportionalRIAgreement)super.getOwner();
  }

  /**
   * The base initialization runs first, then the ceded share is set to 100.
   */
  public void initNew(){
    super.initNew();
    this.setCededShare(new BigDecimal(100));
  }

  /**
   * With adjustment on, participants' rates are summed; for example 2.5 and 1.5 give 4.0. A
   * participant with no rate makes the result null, and no participants also gives null.
   */
  public BigDecimal getCedingRate() {
    if (isCedingRateAdjusted()) {
      BigDecimal cedingRateSum = BigDecimal.ZERO;
      for (AgreementParticipant participant : getParticipants()) {
        if(participant.getCedingRate() == null){
          return null;
        }
        cedingRateSum = cedingRateSum.add(participant.getCedingRate());
      }
      return getParticipants().length == 0 ? null : cedingRateSum;
    }else{
      return (BigDecimal)getFieldValue(NonProportionalRIAgreement.CEDINGRATE_PROP.get());
    }
  }

  public void setCedingRate(BigDecimal value) {
    this.setFieldValue(NonProportionalRIAgreement.CEDINGRATE_PROP.get(), value);
  }

  public Boolean isCedingRateAdjusted() {
    return (Boolean) this.getFieldValue(NonProportionalRIAgreement.CEDINGRATEADJUSTED_PROP.get());
  }

  /**
   * Clears the agreement-level rate and each participant's rate, so no value from the previous
   * mode remains.
   */
  public void setCedingRateAdjusted(Boolean adjusted)
  {
    this.setFieldValue(NonProportionalRIAgreement.CEDINGRATEADJUSTED_PROP.get(), adjusted);
    this.setCedingRate(null);
    for (AgreementParticipant participant : getParticipants())
    {
      participant.setCedingRate(null);
    }
  }

  /**
   * Reads the stored flag; PerEventRITreatyImpl overrides both this and the setter.
   */
  public Boolean isApplyToGrossRetentionOnly() {
    return (Boolean)this.getFieldValue(NonProportionalRIAgreement.APPLYTOGROSSRETENTIONONLY_PROP.get());
  }

  public void setApplyToGrossRetentionOnly(Boolean value) {
    this.setFieldValue(NonProportionalRIAgreement.APPLYTOGROSSRETENTIONONLY_PROP.get(), value);
  }

}
