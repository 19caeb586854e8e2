/*
 * Backs a coverage term lookup row by resolving its coverage term pattern from the row's stored
 * code. Just before insert it walks from the term pattern to its clause pattern, coverage category
 * and policy line pattern, then writes the line's public ID into the row's policy line pattern
 * code field. Every link of that chain is checked first. A missing link ends the insert path with
 * an IllegalStateException naming the object whose parent is absent.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.CovTermLookupPublicMethods;
import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.CovTermLookup;

import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.CoverageCategory;

public class CovTermLookupImpl extends AbstractEditableRetireableBeanProxy
    implements InsertCallback, CovTermLookupPublicMethods, LookupInternalMethods, DenormLookupInitialisable {

  public CovTermLookupImpl(CovTermLookup owner) {
    super(owner);
  }

  @Override
  protected CovTermLookup getOwner() {
    return (CovTermLookup) super.getOwner();
  }

  // ---------------------------------------------------------------------------------------------------
  // InsertCallback
  // ---------------------------------------------------------------------------------------------------

  @Override
  public void beforeInsert() {
    initialiseDenormField();
  }

  // ---------------------------------------------------------------------------------------------------
  // LookupInternalMethods
  // ---------------------------------------------------------------------------------------------------

  public Object getLookupTargetKey() {
    // The resolved pattern object, not its code, is the key for the lookup's target.
    return getCovTermPattern();
  }

  /**
   * For example, a term whose clause has no coverage category fails with "CoverageCategory is null
   * for" followed by the clause's display name, and the field stays unwritten.
   */
  public void initialiseDenormField() {
    CovTermPattern covTermPattern = getCovTermPattern();
    if (covTermPattern == null) {
      throw new IllegalStateException("CovTermPattern is null for " + this.getDisplayName());
    }
    ClausePattern clausePattern = covTermPattern.getClausePattern();
    if (clausePattern == null) {
      throw new IllegalStateException("ClausePattern is null for " + covTermPattern.getDisplayName());
    }
    CoverageCategory coverageCategory = clausePattern.getCoverageCategory();
    if (coverageCategory == null) {
      throw new IllegalStateException("CoverageCategory is null for " + clausePattern.getDisplayName());
    }
    if (coverageCategory.getPolicyLinePattern() == null) {
      throw new IllegalStateException("PolicyLinePattern is null for " + coverageCategory.getDisplayName());
    }
    // Resolves the chain again from the code instead of reusing the locals; every link was already
    // confirmed non-null above.
    this.setFieldValue(CovTermLookup.POLICYLINEPATTERNCODE_PROP.get(),
        getCovTermPattern().getClausePattern().getCoverageCategory().getPolicyLinePattern().getPublicID());
  }

  /**
   * Resolved from the stored code on every call; it is exposed through the public methods
   * interface as well as used internally.
   */
  public CovTermPattern getCovTermPattern() {
    return CovTermPatternLookup.getByPublicID(this.getCovTermPatternCode());
  }

  // ---------------------------------------------------------------------------------------------------
  // Private Methods
  // ---------------------------------------------------------------------------------------------------

  private String getCovTermPatternCode() {
    return getOwner().getCovTermPatternCode();
  }
}
