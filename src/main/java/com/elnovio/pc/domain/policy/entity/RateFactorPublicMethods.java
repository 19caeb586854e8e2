/*
 * Declares the accessors a rate factor entity exposes: its type, read-only minimum and maximum, a
 * settable assessment value and a settable pattern; the annotations publish it to Gosu and mark it
 * as a domain-visible entity interface.
 */
package com.elnovio.pc.domain.policy.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.productmodel.RateFactorPatternBase;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;

import typekey.RateFactorType;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface RateFactorPublicMethods {
  RateFactorType getRateFactorType();

  BigDecimal getMinimum();

  BigDecimal getMaximum();

  BigDecimal getAssessmentWithinLimits();

  void setAssessmentWithinLimits(BigDecimal assessmentWithinLimits);

  RateFactorPatternBase getPattern();

  void setPattern(RateFactorPatternBase pattern);
}
