/*
 * Implements a quota share treaty with the policy-attachment basis. Its attachment point is fixed
 * at zero in the agreement currency and cannot be set. The ceded coverage is the ceded-share
 * percentage of the lesser of the loss and the coverage limit. When a gross retention is given, it
 * replaces the stored coverage limit.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.QuotaShareRITreatyPublicMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.QuotaShareRITreaty;

import gw.api.web.util.PCCurrencyAmountUtil;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

import typekey.AttachmentBasisType;

public class QuotaShareRITreatyImpl extends ProportionalRIAgreementImpl implements QuotaShareRITreatyPublicMethods {

  public QuotaShareRITreatyImpl(QuotaShareRITreaty owner) {
    super(owner);
  }

  protected QuotaShareRITreaty getOwner() {
    return (QuotaShareRITreaty)super.getOwner();
  }

  public AttachmentBasisType getAttachmentBasis() {
    return AttachmentBasisType.TC_POLICYATTACHMENT;
  }
  

  public void setAttachmentPoint(MonetaryAmount value) {
    throw new IllegalStateException(new DisplayKey("Java.Error.Invalid.Field").localize());
  }

  public MonetaryAmount getAttachmentPoint() {
    return new MonetaryAmount(BigDecimal.ZERO, this.getCurrency());
  } 


  /**
   * Example: a retention of 1,000,000 gives the limit, a loss of 400,000 makes the lesser amount
   * 400,000, and a share of 30 cedes 120,000. A null loss uses the full limit, and a null limit or
   * share returns null.
   */
  public MonetaryAmount calculateCoverageCeded(MonetaryAmount lossAmount, MonetaryAmount grossRetention) {
    MonetaryAmount coverageLimit = this.getOwner().getCoverageLimit(grossRetention);
    if(coverageLimit == null || this.getCededShare() == null){
      return null;
    }
    else{
      MonetaryAmount maxLoss = lossAmount == null ? coverageLimit : PCCurrencyAmountUtil.min(coverageLimit, lossAmount);
      return PCCurrencyAmountUtil.calculatePercentage(maxLoss, this.getOwner().getCededShare());
    }
  }

  /**
   * A non-null gross retention takes precedence over the stored coverage limit.
   */
  public MonetaryAmount getCoverageLimit(MonetaryAmount grossRetention) {
      return grossRetention == null ? this.getOwner().getCoverageLimit() : grossRetention;
  }
}
