/*
 * Option-level grandfather state, a record of underwriting company, jurisdiction and end effective
 * date attached to a coverage term option. init registers it with COV_TERM_OPT as its transient
 * parent, unlocked in production. Each getter and setter delegates to the inherited
 * UW_COMPANY_CODE, STATE and END_EFFECTIVE_DATE field descriptors, with reads typed as
 * OptionGrandfatherState.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.OptionGrandfatherState;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

@PublishInGosu
public class OptionGrandfatherStateInternal extends GrandfatherStateInternal implements OptionGrandfatherState {
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
        .withParentField(COV_TERM_OPT)
        .withTransientFields(COV_TERM_OPT)
        .withLockedInProduction(false)
        .build()
    );
  }

  @Override
  public UWCompanyCode getUWCompanyCode() {
    // The explicit type argument fixes which interface the descriptor reads through; the setters
    // below write to the same descriptors without one.
    return UW_COMPANY_CODE.<OptionGrandfatherState>get(this);
  }

  @Override
  public Jurisdiction getState() {
    return STATE.<OptionGrandfatherState>get(this);
  }

  @Override
  public Date getEndEffectiveDate() {
    return END_EFFECTIVE_DATE.<OptionGrandfatherState>get(this);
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

  private static ProductModelInfoBuilder<OptionGrandfatherStateInternal> info() {
    return new ProductModelInfoBuilder<OptionGrandfatherStateInternal>(OptionGrandfatherStateInternal.class,
        "OptionGrandfatherStateBuilder");
  }

}
