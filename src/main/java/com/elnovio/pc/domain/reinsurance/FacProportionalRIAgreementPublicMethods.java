/*
 * Adds a mark-up getter and setter to the proportional agreement methods for facultative
 * proportional agreements.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import gw.lang.PublishInGosu;

import java.math.BigDecimal;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface FacProportionalRIAgreementPublicMethods extends ProportionalRIAgreementPublicMethods {
  /**
   * Both mark-up accessors are marked with OverridesAccessor, so they stand in for the entity's
   * own markUp accessors.
   */
  @OverridesAccessor
  void setMarkUp(BigDecimal markUp);
  @OverridesAccessor
  BigDecimal getMarkUp();

}
