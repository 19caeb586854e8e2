/*
 * Records a state-based grandfather rule attached to a coverage term pattern: a state, an
 * underwriting company code and an end effective date. The accessors read and write fields
 * inherited from GrandfatherStateInternal. init registers the class with the coverage term pattern
 * as its transient parent.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.CovTermGrandfatherState;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

/**
 * Class representing grandfather conditions related to the state for which a coverage term is
 * offered and rated.
 */
@PublishInGosu
public class CovTermGrandfatherStateInternal extends GrandfatherStateInternal implements CovTermGrandfatherState {

  public static void init() {
    // The coverage term pattern field is both the parent link and transient, and the class stays
    // editable in production.
    ProductModelClassRegistry.instance().add(
        info().withParentField(COV_TERM_PATTERN).withTransientFields(COV_TERM_PATTERN)
                .withLockedInProduction(false)
                .build());
  }

  public UWCompanyCode getUWCompanyCode() {
    // The inherited field's value is cast to the typekey, so a stored value of another type throws
    // ClassCastException here.
    return (UWCompanyCode) UW_COMPANY_CODE.get(this);
  }

  public Jurisdiction getState() {
    // Same cast rule as the company code: the stored state must be a Jurisdiction.
    return (Jurisdiction) STATE.get(this);
  }

  public Date getEndEffectiveDate() {
    return END_EFFECTIVE_DATE.get(this);
  }

  public void setUWCompanyCode(UWCompanyCode uwCompanyCode) {
    UW_COMPANY_CODE.set(this, uwCompanyCode);
  }

  public void setState(Jurisdiction state) {
    STATE.set(this, state);
  }

  public void setEndEffectiveDate(Date endEffectiveDate) {
    END_EFFECTIVE_DATE.set(this, endEffectiveDate);
  }

  private static ProductModelInfoBuilder<CovTermGrandfatherStateInternal> info() {
    return new ProductModelInfoBuilder<CovTermGrandfatherStateInternal>(CovTermGrandfatherStateInternal.class, "CovTermGrandfatherStateBuilder");
  }
}
