// Stand-in for the host platform's ExclusionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import entity.EffDatedBase;
import gw.api.domain.ExclusionAdapter;
import java.util.Date;
import typekey.Currency;

/**
 * Finds the owning coverable by link name and acts through its internal view; events and term sync
 * go to a loaded delegate.
 */
public interface ExclusionInternal extends ExclusionAdapter {
  default void fireInitializeEvent() {
    ((com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods")).fireInitializeEvent();
  }

  default void fireRemovalEvent() {
    ((com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods")).fireRemovalEvent();
  }

  default EffDatedBase getSliceUntyped(Date date) {
    return (EffDatedBase) this;
  }

  default void setCurrency(Currency currency) {
    ((entity.KeyableBean) this).setFieldValue("Currency", currency);
  }

  default void syncCovTermsWithProductModel(CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.ExclusionInternalMethods")).syncCovTermsWithProductModel(covTermAvailabilityContext);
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
    ((CoverableInternal) getOwningCoverable()).removeExclusion((entity.Exclusion) this);
  }

  /**
   * Ignores the date, returning this bean, not the dated version.
   */
  default entity.Exclusion getSlice(Date date) {
    return (entity.Exclusion) this;
  }

  default void addToExclusionArray(entity.Exclusion exclusion) {
    ((CoverableInternal) getOwningCoverable()).addExclusion(exclusion);
  }
}
