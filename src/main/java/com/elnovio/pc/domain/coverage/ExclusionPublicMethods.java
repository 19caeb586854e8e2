package com.elnovio.pc.domain.coverage;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Exclusion;

import gw.api.domain.Clause;
import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;

/**
 * Exclusion domain methods over Clause, published to Gosu. They match the coverage interface's
 * copy and CovTerm methods but have no event methods.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
  public interface ExclusionPublicMethods extends Clause {

  /**
   *  Creates a copy of this exclusion. Not-branched, ploicy period is same as this exclusion's.
   */
  Exclusion copyExclusion();

  /**
   * Returns true if any CovTerm's value of this clause differs from
   * the DefaultCoverageTermValue in the BasedOn clause.
   *
   * @gosu.name isCovTermChangedFromBasedOn
   */
  boolean isCovTermChangedFromBasedOn(CovTermPattern covTermPattern);

}
