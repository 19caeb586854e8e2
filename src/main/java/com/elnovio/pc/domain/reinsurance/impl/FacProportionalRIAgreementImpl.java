package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.FacProportionalRIAgreementPublicMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AgreementCoverageGroup;
import entity.FacProportionalRIAgreement;

import gw.api.web.util.PCCurrencyAmountUtil;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

import typekey.AttachmentBasisType;

/**
 * The agreement attaches to a slice, so attachment point, coverage limit, markup and coverage
 * groups are rejected on set and always read back as null.
 */
public class FacProportionalRIAgreementImpl extends ProportionalRIAgreementImpl implements FacProportionalRIAgreementPublicMethods {

  public FacProportionalRIAgreementImpl(FacProportionalRIAgreement owner) {
    super(owner);
  }

  protected FacProportionalRIAgreement getOwner() {
    return (FacProportionalRIAgreement)super.getOwner();
  }

  /**
   * Fixed at coverage period regardless of any stored value.
   */
  public AttachmentBasisType getAttachmentBasis() {
    return AttachmentBasisType.TC_COVERAGEPERIOD;
  }
  

  public void setAttachmentPoint(MonetaryAmount value) {
    // because facultative agreement attach slice, there is not attachment point/coverage limit
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public MonetaryAmount getAttachmentPoint() 
  {
    return null;
  }

  public void setCoverageLimit(MonetaryAmount value) {
    // because facultative agreement attach slice, there is not attachment point/coverage limit
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public MonetaryAmount getCoverageLimit() {
    return null;
  }

  public void setMarkUp(BigDecimal value) {
    // because facultative agreement attach slice, there is not attachment point/coverage limit and markup
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public BigDecimal getMarkUp() {
    return null;
  }

  public void updateAmountOfCoverageCeded(){
    //DO NOTHING
  }

  public void addToRICoverageGroups(AgreementCoverageGroup element) {
    // because facultative agreement attach slice, it can't contain an agreement coverage group
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  } 

  public void removeFromRICoverageGroups(AgreementCoverageGroup element) {
    // because facultative agreement attach slice, it can't contain an agreement coverage group
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  /**
   * Without a ceded share, the loss is ceded up to the amount of coverage, and the whole amount of
   * coverage when no loss is given; loss 80 against coverage 50 cedes 50. With a share, that
   * percentage of the loss is ceded, with no cap. grossRetention is never used.
   */
  public MonetaryAmount calculateCoverageCeded(MonetaryAmount lossAmount,  MonetaryAmount grossRetention){
    MonetaryAmount cededAmount;
    if(this.getOwner().getCededShare() == null){
      cededAmount = lossAmount == null ? this.getOwner().getAmountOfCoverage()
          : PCCurrencyAmountUtil.min(lossAmount, this.getOwner().getAmountOfCoverage());
    }else{
      cededAmount = PCCurrencyAmountUtil.calculatePercentage(lossAmount, this.getOwner().getCededShare());
    }
    return cededAmount;
  }
}
