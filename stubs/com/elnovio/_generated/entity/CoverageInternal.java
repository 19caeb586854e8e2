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

public class CoverageInternal implements CoverageAdapter {
  public void addToCoverageArray(Coverage coverage) {
  }

  public Jurisdiction getCoverageState() {
    return null;
  }

  public Coverable getOwningCoverable() {
    return null;
  }

  public PolicyLine getPolicyLine() {
    return null;
  }

  public ReinsurableCoverable getReinsurableCoverable() {
    return null;
  }

  public Coverage getSlice(Date date) {
    return null;
  }

  public EffDatedBase getSliceUntyped(Date date) {
    return null;
  }

  public void removeFromParent() {
  }

  public void setCurrency(Currency currency) {
    ((entity.KeyableBean) this).setFieldValue("Currency", currency);
  }

  public void syncCovTermsWithProductModel(CovTermAvailabilityContext covTermAvailabilityContext) {
    ((com.elnovio.pc.domain.coverage.impl.CoverageInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.coverage.impl.CoverageInternalMethods")).syncCovTermsWithProductModel(covTermAvailabilityContext);
  }
}
