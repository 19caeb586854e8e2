/*
 * Concrete grandfather state attached to a modifier pattern, which is its transient parent. It
 * stores state, company code and end date in the STATE, UW_COMPANY_CODE and END_EFFECTIVE_DATE
 * fields, and inherits matching and display from GrandfatherStateInternal.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.ModifierGrandfatherState;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

@PublishInGosu
public class ModifierGrandfatherStateInternal extends GrandfatherStateInternal implements ModifierGrandfatherState {

  /**
   * Registered as concrete, with MODIFIER_PATTERN as the transient parent field, and editable in
   * production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(info()
        .withParentField(MODIFIER_PATTERN)
        .withTransientFields(MODIFIER_PATTERN)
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

  private static ProductModelInfoBuilder<ModifierGrandfatherStateInternal> info() {
    return new ProductModelInfoBuilder<>(ModifierGrandfatherStateInternal.class, "ModifierGrandfatherStateBuilder");
  }
  
}
