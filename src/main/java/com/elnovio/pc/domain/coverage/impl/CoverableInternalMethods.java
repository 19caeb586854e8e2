/*
 * Declares the internal operations of a coverable: creating and removing coverages, exclusions and
 * conditions by pattern, building symbol sets for availability and existence, and listing the
 * clause patterns that apply to it. Each create method takes a cov-term availability context along
 * with the pattern.
 */
package com.elnovio.pc.domain.coverage.impl;

import com.elnovio.pc.domain.coverage.CoverablePublicMethods;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.system.expression.SymbolSet;

import entity.Clause;
import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface CoverableInternalMethods extends CoverablePublicMethods {

  Coverage createCoverage(CoveragePattern pattern, CovTermAvailabilityContext context);

  Exclusion createExclusion(ExclusionPattern pattern, CovTermAvailabilityContext context);

  PolicyCondition createCondition(ConditionPattern pattern, CovTermAvailabilityContext context);

  /**
   * Takes any ClausePattern rather than one of the typed patterns and returns the Clause base
   * type.
   */
  Clause createCoverageConditionOrExclusion(ClausePattern pattern, CovTermAvailabilityContext context);


  /** Removes the specified coverage from this coverable. */
  void removeCoverage(CoveragePattern pattern);

  /** Removes the specified exclusion from this coverable. */
  void removeExclusion(ExclusionPattern pattern);

  void removeCondition(ConditionPattern pattern);

  void removeCoverageConditionOrExclusion(ClausePattern pattern);

  SymbolSet makeAvailabilitySymbolSet();

  SymbolSet makeExistenceSymbolSet();

  // NOTE: on Coverable, these return ClauseAvailabilityContext instead of a sub-type
  ClauseAvailabilityContext getAvailabilityContext(ClausePattern pattern);

  CoveragePattern[] getCoverageTypesForCoverable();

  ExclusionPattern[] getExclusionTypesForCoverable();

  ConditionPattern[] getConditionTypesForCoverable();

  /**
   * Returns a single ClausePattern array rather than one of the typed pattern arrays above.
   */
  ClausePattern[] getCoverageConditionAndExclusionTypesForCoverable();
}
