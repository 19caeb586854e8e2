package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.FacExcessOfLossRIAgreementPublicMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AgreementCoverageGroup;
import entity.FacExcessOfLossRIAgreement;

import java.math.BigDecimal;

import typekey.AttachmentBasisType;

/**
 * Implements FacExcessOfLossRIAgreementPublicMethods
 */
public class FacExcessOfLossRIAgreementImpl extends NonProportionalRIAgreementImpl
    implements FacExcessOfLossRIAgreementPublicMethods {
  @SuppressWarnings("UnusedDeclaration")
  public FacExcessOfLossRIAgreementImpl(final FacExcessOfLossRIAgreement owner) {
    super(owner);
  }

  protected FacExcessOfLossRIAgreement getOwner() {
    return (FacExcessOfLossRIAgreement) super.getOwner();
  }

  /**
   * Returns the type of attachment basis to use for this agreement.
   * Fac agreements always cover a period, so coverage period attachment basis is returned.
   *
   * @return the type of attachment basis to use for this agreement.
   */
  @Override
  public AttachmentBasisType getAttachmentBasis() {
    // Fixed value. No setter is overridden here, so the stored attachment basis is never read by
    // this getter.
    return AttachmentBasisType.TC_COVERAGEPERIOD;
  }

  /**
   * Facultative agreements never set their own ceding rate.
   */
  public void setCedingRate(final java.math.BigDecimal value) {
    // Ceding rate is read-only here: the setter always throws and the getter always returns null.
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  /**
   * Not applicable to facultative agreements.
   */
  public void setApplyToGrossRetentionOnly(final Boolean value) {
   throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  /**
   * Always null, matching the setter that always throws.
   */
  public Boolean isApplyToGrossRetentionOnly(){
    return null;
  }

  public BigDecimal getCedingRate() {
    return null;
  }

  /**
   * Always false, so no caller sees this agreement's ceding rate as adjusted.
   */
  public Boolean isCedingRateAdjusted() {
    return false;
  }

  public void setCedingRateAdjusted(final Boolean value) {
   throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  /**
   * Coverage groups cannot be added or removed through this agreement; both methods always throw.
   */
  public void addToRICoverageGroups(final AgreementCoverageGroup element){
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public void removeFromRICoverageGroups(final AgreementCoverageGroup element){
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

}
