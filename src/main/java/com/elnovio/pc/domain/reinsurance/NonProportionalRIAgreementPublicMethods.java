/*
 * Extends the common agreement methods with overridden accessors that non-proportional agreements
 * use. These cover the gross-retention-only flag and the ceding rate with its adjusted flag.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import gw.lang.PublishInGosu;

import java.math.BigDecimal;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface NonProportionalRIAgreementPublicMethods extends RIAgreementPublicMethods {
  /**
   * The Boolean flags are declared as wrapper types, so a getter may return null as well as true
   * or false.
   */
  @OverridesAccessor
  void setApplyToGrossRetentionOnly(Boolean applied);

  @OverridesAccessor
  Boolean isApplyToGrossRetentionOnly();

  @OverridesAccessor
  void setCedingRate(BigDecimal rate);

  @OverridesAccessor
  BigDecimal getCedingRate();

  @OverridesAccessor
  void setCedingRateAdjusted(Boolean adjusted);

  @OverridesAccessor
  Boolean isCedingRateAdjusted();
}
