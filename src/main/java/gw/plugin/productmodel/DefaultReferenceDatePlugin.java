package gw.plugin.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.impl.LookupTableNameConstants;

import entity.Coverable;
import entity.Lookup;
import entity.Modifiable;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.RefDateTypeLookup;
import entity.UWCompany;

import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.util.DateUtil;
import gw.lang.reflect.IType;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.ReferenceDateType;

/**
 * The reference date type of a line pattern in a state comes from the reference date lookup table
 * (RefDateTypeLookup rows); where no row matches, the effective date is used. A period or product
 * takes the type of its first line (pattern) that has one. A clause or modifier is judged on its
 * coverable's or modifiable's reference date, which the line resolves through this plugin for the
 * current job.
 */
public class DefaultReferenceDatePlugin implements IReferenceDatePlugin {

  @Override
  public ReferenceDateType getReferenceDateType(PolicyLine line, Jurisdiction jurisdiction) {
    ReferenceDateType type = lookUpReferenceDateType(line.getPatternCode(), jurisdiction != null ? jurisdiction : line.getBaseState(), line.getBranch().getEditEffectiveDate());
    return type != null ? type : ReferenceDateType.TC_EFFECTIVEDATE;
  }

  @Override
  public ReferenceDateType getReferenceDateType(PolicyPeriod policyPeriod, Jurisdiction jurisdiction) {
    for (PolicyLine line : policyPeriod.getLines()) {
      ReferenceDateType type = lookUpReferenceDateType(line.getPatternCode(), jurisdiction != null ? jurisdiction : policyPeriod.getBaseState(), policyPeriod.getEditEffectiveDate());
      if (type != null) {
        return type;
      }
    }
    return ReferenceDateType.TC_EFFECTIVEDATE;
  }

  @Override
  public ReferenceDateType getReferenceDateType(Product product, UWCompany uwCompany, Jurisdiction jurisdiction) {
    for (PolicyLinePattern linePattern : product.getLinePatterns()) {
      ReferenceDateType type = lookUpReferenceDateType(linePattern.getCodeIdentifier(), jurisdiction, DateUtil.currentDate());
      if (type != null) {
        return type;
      }
    }
    return ReferenceDateType.TC_EFFECTIVEDATE;
  }

  /**
   * The type of the best matching reference date lookup row for the line pattern and state, or
   * null where none matches.
   */
  private static ReferenceDateType lookUpReferenceDateType(String linePatternCode, Jurisdiction state, Date date) {
    LookupRoot root = new LookupRoot() {
      @Override
      public IType lookupType() {
        return RefDateTypeLookup.TYPE.get();
      }

      @Override
      public Object getValue(String field, String rootName) {
        return "State".equals(field) ? state : linePatternCode;
      }
    };
    Lookup[] rows = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().lookup(
        LookupTableNameConstants.TC_REFDATELOOKUP.getName(), root, date != null ? date : DateUtil.currentDate());
    return rows.length > 0 ? ((RefDateTypeLookup) rows[0]).getReferenceDateType() : null;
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
