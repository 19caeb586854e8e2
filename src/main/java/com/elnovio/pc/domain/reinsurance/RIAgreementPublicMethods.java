/*
 * Declares the operations shared by every reinsurance agreement. These cover cloning,
 * ceded-coverage calculation, attachment point and limit, risk inclusion and dates, plus accessor
 * overrides for coverage, commission and their adjusted flags.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.RIAgreement;
import entity.RIRisk;

import gw.api.contact.ContactOwner;
import gw.api.domain.reinsurance.RICoverageGroupOwner;
import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;

import java.math.BigDecimal;
import java.util.Date;

import typekey.AttachmentBasisType;
import typekey.RIAttachmentInclusionType;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface RIAgreementPublicMethods extends RICoverageGroupOwner, ContactOwner {

  /**
   * The clone is created in the bundle given by the caller, which decides where the copy lives.
   */
  public RIAgreement clone(Bundle bundle);

  public void updateAmountOfCoverageCeded();

  /**
   * Takes the limit and attachment point as arguments, so callers can compute ceded coverage for
   * values other than the stored ones.
   */
  public MonetaryAmount calculateCoverageCeded(MonetaryAmount coverageLimit, MonetaryAmount attachmentPoint);

  public AttachmentBasisType getAttachmentBasis();

  /**
   * These overloads take a per-risk coverage amount. The no-argument accessors below return the
   * stored values instead.
   */
  public MonetaryAmount getAttachmentPoint(MonetaryAmount perRiskCoverage);
  public MonetaryAmount getCoverageLimit(MonetaryAmount perRiskCoverage);

  /**
   * getInclusion reads an agreement's inclusion for one RIRisk. updateInclusion sets it, and
   * promoteInclusion takes only the risk and chooses the change itself.
   */
  public RIAttachmentInclusionType getInclusion(RIRisk riRisk);
  public void updateInclusion(RIRisk coverageGroup, RIAttachmentInclusionType inclusion);
  public void promoteInclusion(RIRisk coverageGroup);

  /**
   * Take a date and apply a default time of day to it, rather than storing the time the caller
   * passes.
   */
  void setEffectiveDateWithDefaultTime(Date date);
  void setExpirationDateWithDefaultTime(Date date);

  @OverridesAccessor
  MonetaryAmount getCoverageLimit();

  @OverridesAccessor
  void setCoverageLimit(MonetaryAmount coverageLimit);

  @OverridesAccessor
  MonetaryAmount getAttachmentPoint();

  @OverridesAccessor
  void setAttachmentPoint(MonetaryAmount attachmentPoint);

  @OverridesAccessor
  BigDecimal getCommission();

  @OverridesAccessor
  void setCommissionAdjusted(Boolean adjusted);

}
