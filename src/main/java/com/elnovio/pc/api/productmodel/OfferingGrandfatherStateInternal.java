/*
 * Represents a grandfathering state attached to an offering. It stores an underwriting company
 * code, a jurisdiction and an end effective date through static field accessors. init() registers
 * OFFERING as both the parent field and a transient field, and leaves the class editable in
 * production.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.OfferingGrandfatherState;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

@PublishInGosu
public class OfferingGrandfatherStateInternal extends GrandfatherStateInternal implements OfferingGrandfatherState {

  public static void init() {
    // The offering is marked as both parent and transient, as the modifier pattern does with its
    // policy line pattern.
    ProductModelClassRegistry.instance().add(info()
        .withParentField(OFFERING)
        .withTransientFields(OFFERING)
        .withLockedInProduction(false)
        .build());
  }

  @Override
  public UWCompanyCode getUWCompanyCode() {
    return UW_COMPANY_CODE.get(this);
  }

  @Override
  public Jurisdiction getState() {
    return STATE.get(this);
  }

  @Override
  public Date getEndEffectiveDate() {
    return END_EFFECTIVE_DATE.get(this);
  }

  @Override
  public void setUWCompanyCode(UWCompanyCode uwCompanyCode) {
    // Each setter writes straight through its field accessor, and each getter reads back from the
    // same accessor.
    UW_COMPANY_CODE.set(this, uwCompanyCode);
  }

  @Override
  public void setState(Jurisdiction state) {
    STATE.set(this, state);
  }

  @Override
  public void setEndEffectiveDate(Date endEffectiveDate) {
    END_EFFECTIVE_DATE.set(this, endEffectiveDate);
  }

  private static ProductModelInfoBuilder<OfferingGrandfatherStateInternal> info() {
    return new ProductModelInfoBuilder<OfferingGrandfatherStateInternal>(OfferingGrandfatherStateInternal.class, "OfferingGrandfatherStateBuilder");
  }
}
