/*
 * Package-level grandfather state carrying underwriting company, jurisdiction and end effective
 * date for a coverage term pack. init registers it with COV_TERM_PACK as its transient parent, not
 * locked in production. Accessors delegate to the inherited UW_COMPANY_CODE, STATE and
 * END_EFFECTIVE_DATE descriptors.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;

import gw.api.productmodel.PackageGrandfatherState;
import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.Jurisdiction;
import typekey.UWCompanyCode;

@PublishInGosu
public class PackageGrandfatherStateInternal extends GrandfatherStateInternal implements PackageGrandfatherState {
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
        .withParentField(COV_TERM_PACK)
        .withTransientFields(COV_TERM_PACK)
        .withLockedInProduction(false)
        .build()
    );
  }

  @Override
  public UWCompanyCode getUWCompanyCode() {
    // Reads are typed as PackageGrandfatherState through the explicit type argument; the setters
    // below pass values straight to the same descriptors.
    return UW_COMPANY_CODE.<PackageGrandfatherState>get(this);
  }

  @Override
  public Jurisdiction getState() {
    return STATE.<PackageGrandfatherState>get(this);
  }

  @Override
  public Date getEndEffectiveDate() {
    return END_EFFECTIVE_DATE.<PackageGrandfatherState>get(this);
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

  private static ProductModelInfoBuilder<PackageGrandfatherStateInternal> info() {
    return new ProductModelInfoBuilder<PackageGrandfatherStateInternal>(PackageGrandfatherStateInternal.class,
        "PackageGrandfatherStateBuilder");
  }

}
