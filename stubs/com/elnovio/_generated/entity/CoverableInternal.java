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
    ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).createCondition(conditionPattern, covTermAvailabilityContext);
  }

  default void createCoverage(CoveragePattern coveragePattern, CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).createCoverage(coveragePattern, covTermAvailabilityContext);
  }

  default void createExclusion(ExclusionPattern exclusionPattern, CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).createExclusion(exclusionPattern, covTermAvailabilityContext);
  }

  default ClauseAvailabilityContext getAvailabilityContext(ClausePatternInternal clausePatternInternal) {
    return ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).getAvailabilityContext(clausePatternInternal);
  }

  default Currency getFieldValueForCodegen(IEntityPropertyInfo iEntityPropertyInfo) {
    return (Currency) ((entity.KeyableBean) this).getFieldValue(iEntityPropertyInfo);
  }

  default SymbolSet makeAvailabilitySymbolSet() {
    return ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).makeAvailabilitySymbolSet();
  }

  default SymbolSet makeExistenceSymbolSet() {
    return ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).makeExistenceSymbolSet();
  }

  default void setInitialConditionsCreated(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("InitialConditionsCreated", booleanValue);
  }

  default void setInitialCoveragesCreated(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("InitialCoveragesCreated", booleanValue);
  }

  default void setInitialExclusionsCreated(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("InitialExclusionsCreated", booleanValue);
  }

  default void setPreferredCoverageCurrency(Currency currency) {
    ((entity.KeyableBean) this).setFieldValue("PreferredCoverageCurrency", currency);
  }

  default void removeCondition(gw.api.productmodel.ConditionPattern pattern) {
    ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).removeCondition(pattern);
  }

  default void removeCoverage(gw.api.productmodel.CoveragePattern pattern) {
    ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).removeCoverage(pattern);
  }

  default void removeExclusion(gw.api.productmodel.ExclusionPattern pattern) {
    ((com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverableInternalMethods")).removeExclusion(pattern);
  }

  // The coverable's own clauses, kept in its arrays; each clause links back to it.


  default void addCoverage(entity.Coverage coverage) {
    StandInLinks.addTo(this, "CoveragesFromCoverable", coverage, entity.Coverage.class);
    StandInLinks.set(coverage, "OwningCoverable", this);
  }

  default void removeCoverage(entity.Coverage coverage) {
    StandInLinks.removeFrom(this, "CoveragesFromCoverable", coverage);
  }

  default void addExclusion(entity.Exclusion exclusion) {
    StandInLinks.addTo(this, "ExclusionsFromCoverable", exclusion, entity.Exclusion.class);
    StandInLinks.set(exclusion, "OwningCoverable", this);
  }

  default void removeExclusion(entity.Exclusion exclusion) {
    StandInLinks.removeFrom(this, "ExclusionsFromCoverable", exclusion);
  }

  default void addCondition(entity.PolicyCondition condition) {
    StandInLinks.addTo(this, "ConditionsFromCoverable", condition, entity.PolicyCondition.class);
    StandInLinks.set(condition, "OwningCoverable", this);
  }

  default void removeCondition(entity.PolicyCondition condition) {
    StandInLinks.removeFrom(this, "ConditionsFromCoverable", condition);
  }



  /** The coverable's preferred coverage currency, else the default currency. */
  default Currency getDefaultCurrency() {
    Currency currency = (Currency) StandInLinks.get(this, "PreferredCoverageCurrency");
    return currency != null ? currency : gw.api.util.CurrencyUtil.getDefaultCurrency();
  }

  default java.util.List<Currency> getAllowedCurrencies() {
    Currency currency = getDefaultCurrency();
    return currency == null ? java.util.List.of() : java.util.List.of(currency);
  }


  default entity.PolicyLocation[] getPolicyLocations() {
    return StandInLinks.array(this, "PolicyLocations", entity.PolicyLocation.class);
  }

  default entity.Coverage[] getCoveragesFromCoverable() {
    return StandInLinks.array(this, "CoveragesFromCoverable", entity.Coverage.class);
  }

  default entity.Exclusion[] getExclusionsFromCoverable() {
    return StandInLinks.array(this, "ExclusionsFromCoverable", entity.Exclusion.class);
  }

  default entity.PolicyCondition[] getConditionsFromCoverable() {
    return StandInLinks.array(this, "ConditionsFromCoverable", entity.PolicyCondition.class);
  }

  default typekey.CoveragePartType[] getAssociatedCoveragePartTypes() {
    return StandInLinks.array(this, "AssociatedCoveragePartTypes", typekey.CoveragePartType.class);
  }
}
