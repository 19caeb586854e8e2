/*
 * Publishes one domain-visible method to Gosu that returns a non-renewal explanation pattern's
 * body as a string, evaluated against a given policy period.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface NonRenewalExplanationPatternPublicMethods
{
  public String getEvaluatedBody(PolicyPeriod policyPeriodParam);
}
