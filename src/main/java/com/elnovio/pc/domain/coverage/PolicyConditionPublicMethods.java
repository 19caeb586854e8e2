package com.elnovio.pc.domain.coverage;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyCondition;

import gw.api.domain.Clause;
import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;

/**
 * Condition domain methods over Clause, published to Gosu. They have the same shape as the
 * exclusion interface, with the copy returning a PolicyCondition.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
  public interface PolicyConditionPublicMethods extends Clause {

  /**
   *  Creates a copy of this condition. Not-branched, ploicy period is same as this condition's.
   */
  PolicyCondition copyCondition();

  /**
   * Returns true if any CovTerm's value of this clause differs from
   * the DefaultCoverageTermValue in the BasedOn clause.
   *
   * @gosu.name isCovTermChangedFromBasedOn
   */
  boolean isCovTermChangedFromBasedOn(CovTermPattern covTermPattern);
}
