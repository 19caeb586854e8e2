package com.elnovio.pc.domain.coverage;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Coverage;

import gw.api.domain.Clause;
import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;

/**
 * Coverage-only domain methods over Clause. Unlike exclusions and conditions, coverages also
 * expose initialize and removal events.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface CoveragePublicMethods extends Clause {

  /**
   *  Creates a copy of this coverage. Not-branched, ploicy period is same as this coverage's.
   */
  Coverage copyCoverage();

  void fireInitializeEvent();

  void fireRemovalEvent();

  /**
   * Returns true if any CovTerm's value of this clause differs from
   * the DefaultCoverageTermValue in the BasedOn clause.
   * @gosu.name isCovTermChangedFromBasedOn
   */
  boolean isCovTermChangedFromBasedOn(CovTermPattern covTermPattern);

}
