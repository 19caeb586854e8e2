package gw.plugin.productmodel;

import entity.Coverable;
import entity.Modifiable;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.UWCompany;

import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.Product;
import gw.api.util.DateUtil;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.ReferenceDateType;

/**
 * The reference date plugin used when no reference date types are configured per state: every
 * line, period and product is judged on the effective date. A clause or modifier is judged on its
 * coverable's or modifiable's reference date, which the line resolves through this plugin for the
 * current job.
 */
public class DefaultReferenceDatePlugin implements IReferenceDatePlugin {

  @Override
  public ReferenceDateType getReferenceDateType(PolicyLine line, Jurisdiction jurisdiction) {
    return ReferenceDateType.TC_EFFECTIVEDATE;
  }

  @Override
  public ReferenceDateType getReferenceDateType(PolicyPeriod policyPeriod, Jurisdiction jurisdiction) {
    return ReferenceDateType.TC_EFFECTIVEDATE;
  }

  @Override
  public ReferenceDateType getReferenceDateType(Product product, UWCompany uwCompany, Jurisdiction jurisdiction) {
    return ReferenceDateType.TC_EFFECTIVEDATE;
  }

  @Override
  public Date getCoverageReferenceDate(CoveragePattern pattern, Coverable coverable) {
    return coverable.getCoverableReferenceDate();
  }

  @Override
  public Date getExclusionReferenceDate(ExclusionPattern pattern, Coverable coverable) {
    return coverable.getCoverableReferenceDate();
  }

  @Override
  public Date getConditionReferenceDate(ConditionPattern pattern, Coverable coverable) {
    return coverable.getCoverableReferenceDate();
  }

  @Override
  public Date getModifierReferenceDate(ModifierPatternBase pattern, Modifiable modifiable) {
    return modifiable.getModifiableReferenceDate();
  }

  /**
   * The written date (today while the period has none yet) for the written-date type, the start
   * of the period for the rating-period type, and the edit effective date otherwise.
   */
  @Override
  public Date getPeriodReferenceDate(PolicyPeriod period, ReferenceDateType referenceDateType, Jurisdiction jurisdiction) {
    if (ReferenceDateType.TC_WRITTENDATE.equals(referenceDateType)) {
      Date writtenDate = period.getWrittenDate();
      return writtenDate == null ? DateUtil.currentDate() : writtenDate;
    }
    if (ReferenceDateType.TC_RATINGPERIODDATE.equals(referenceDateType)) {
      return period.getPeriodStart();
    }
    return period.getEditEffectiveDate();
  }

  /**
   * Nothing is cached here.
   */
  @Override
  public void reset() {
  }
}
