// Stand-in for the host platform's CoverableInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.api.productmodel.ClausePatternInternal;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pl.system.expression.SymbolSet;
import gw.api.domain.CoverableAdapter;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.entity.IEntityPropertyInfo;
import typekey.Currency;

public interface CoverableInternal extends CoverableAdapter {
  default void createCondition(ConditionPattern conditionPattern, CovTermAvailabilityContext covTermAvailabilityContext) {
  }

  default void createCoverage(CoveragePattern coveragePattern, CovTermAvailabilityContext covTermAvailabilityContext) {
  }

  default void createExclusion(ExclusionPattern exclusionPattern, CovTermAvailabilityContext covTermAvailabilityContext) {
  }

  default ClauseAvailabilityContext getAvailabilityContext(ClausePatternInternal clausePatternInternal) {
    return null;
  }

  default Currency getFieldValueForCodegen(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  default SymbolSet makeAvailabilitySymbolSet() {
    return null;
  }

  default SymbolSet makeExistenceSymbolSet() {
    return null;
  }

  default void setInitialConditionsCreated(Boolean booleanValue) {
  }

  default void setInitialCoveragesCreated(Boolean booleanValue) {
  }

  default void setInitialExclusionsCreated(Boolean booleanValue) {
  }

  default void setPreferredCoverageCurrency(Currency currency) {
  }

  default void removeCondition(gw.api.productmodel.ConditionPattern pattern) {
  }

  default void removeCoverage(gw.api.productmodel.CoveragePattern pattern) {
  }

  default void removeExclusion(gw.api.productmodel.ExclusionPattern pattern) {
  }
}
