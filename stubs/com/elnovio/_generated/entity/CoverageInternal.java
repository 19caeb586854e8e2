// Stand-in for the host platform's CoverageInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import entity.Coverable;
import entity.Coverage;
import entity.EffDatedBase;
import entity.PolicyLine;
import gw.api.domain.CoverageAdapter;
import gw.api.reinsurance.ReinsurableCoverable;
import java.util.Date;
import typekey.Currency;
import typekey.Jurisdiction;

/**
 * Looks up the owning coverable by link name and acts through its internal view, which needs that
 * link set.
 */
public interface CoverageInternal extends CoverageAdapter {
  /** Puts the coverage on this coverage's coverable. */
  default void addToCoverageArray(Coverage coverage) {
    ((CoverableInternal) getOwningCoverable()).addCoverage(coverage);
  }

  default Jurisdiction getCoverageState() {
    return ((CoverableInternal) getOwningCoverable()).getState();
  }

  default Coverable getOwningCoverable() {
    return (Coverable) StandInLinks.get(this, "OwningCoverable");
  }

  default PolicyLine getPolicyLine() {
    return getOwningCoverable().getPolicyLine();
  }

  default ReinsurableCoverable getReinsurableCoverable() {
    return (ReinsurableCoverable) StandInLinks.get(this, "ReinsurableCoverable");
  }

  /**
   * Ignores the date, returning this bean rather than the dated version.
   */
  default Coverage getSlice(Date date) {
    return (Coverage) this;
  }

  default EffDatedBase getSliceUntyped(Date date) {
    return (EffDatedBase) this;
  }

  default void removeFromParent() {
    ((CoverableInternal) getOwningCoverable()).removeCoverage((Coverage) this);
  }

  default void setCurrency(Currency currency) {
    ((entity.KeyableBean) this).setFieldValue("Currency", currency);
  }

  default void syncCovTermsWithProductModel(CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.CoverageInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverageInternalMethods")).syncCovTermsWithProductModel(covTermAvailabilityContext);
  }
}
