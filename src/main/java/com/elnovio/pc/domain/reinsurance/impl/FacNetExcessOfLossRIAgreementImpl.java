package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.FacNetExcessOfLossRIAgreementPublicMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AgreementCoverageGroup;
import entity.FacNetExcessOfLossRIAgreement;

import java.math.BigDecimal;

import typekey.AttachmentBasisType;

/**
 * Implements FacNetExcessOfLossRIAgreementPublicMethods
 */
public class FacNetExcessOfLossRIAgreementImpl extends NonProportionalRIAgreementImpl implements FacNetExcessOfLossRIAgreementPublicMethods {

  @SuppressWarnings("UnusedDeclaration")
  public FacNetExcessOfLossRIAgreementImpl(final FacNetExcessOfLossRIAgreement owner) {
    super(owner);
  }

  protected FacNetExcessOfLossRIAgreement getOwner() {
    return (FacNetExcessOfLossRIAgreement) super.getOwner();
  }

  /**
   * Returns the type of attachment basis to use for this agreement.
   * Fac agreements always cover a period, so coverage period attachment basis is returned.
   *
   * @return the type of attachment basis to use for this agreement.
   */
  @Override
  public AttachmentBasisType getAttachmentBasis() {
    // Fixed value, read regardless of what is stored on the owner.
    return AttachmentBasisType.TC_COVERAGEPERIOD;
  }

  /**
   * Facultative agreements never set their own ceding rate.
   */
  public void setCedingRate(final java.math.BigDecimal value) {
    // Ceding rate is read-only: the setter always throws and the getter always returns null.
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public BigDecimal getCedingRate() {
    return null;
  }

  public Boolean isCedingRateAdjusted() {
    // Always false, and the matching setter throws, so this flag never changes here.
    return false;
  }

  public void setCedingRateAdjusted(final Boolean value) {
   throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  /**
   * Coverage groups cannot be added or removed through this agreement; both methods always throw.
   * Unlike the gross facultative agreement, gross retention handling is left to the superclass.
   */
  public void addToRICoverageGroups(final AgreementCoverageGroup element){
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public void removeFromRICoverageGroups(final AgreementCoverageGroup element){
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

}
