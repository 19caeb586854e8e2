// Stand-in for the host platform's PolicyConditionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import entity.EffDatedBase;
import gw.api.domain.PolicyConditionAdapter;
import java.util.Date;
import typekey.Currency;

/**
 * The date argument is ignored: this same bean comes back, so every date sees one unsliced
 * condition.
 */
public interface PolicyConditionInternal extends PolicyConditionAdapter {
  default void fireInitializeEvent() {
    ((com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods")).fireInitializeEvent();
  }

  default void fireRemovalEvent() {
    ((com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods")).fireRemovalEvent();
  }

  default EffDatedBase getSliceUntyped(Date date) {
    return (EffDatedBase) this;
  }

  default void setCurrency(Currency currency) {
    ((entity.KeyableBean) this).setFieldValue("Currency", currency);
  }

  default void syncCovTermsWithProductModel(CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.PolicyConditionInternalMethods")).syncCovTermsWithProductModel(covTermAvailabilityContext);
  }

  default entity.Coverable getOwningCoverable() {
    return (entity.Coverable) StandInLinks.get(this, "OwningCoverable");
  }

  default entity.PolicyLine getPolicyLine() {
    return getOwningCoverable().getPolicyLine();
  }

  default typekey.Jurisdiction getCoverageState() {
    return ((CoverableInternal) getOwningCoverable()).getState();
  }

  default void removeFromParent() {
    ((CoverableInternal) getOwningCoverable()).removeCondition((entity.PolicyCondition) this);
  }

  /**
   * This also ignores the date and returns this bean itself.
   */
  default entity.PolicyCondition getSlice(Date date) {
    return (entity.PolicyCondition) this;
  }

  default void addToConditionArray(entity.PolicyCondition condition) {
    ((CoverableInternal) getOwningCoverable()).addCondition(condition);
  }
}
