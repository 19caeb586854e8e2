/*
 * Backs a coverage term package lookup row by resolving the package from the row's stored package
 * code. Just before insert, it writes the public ID of the package's coverage term pattern into
 * the row's cov term pattern code field. Package rows are therefore denormalised to their term
 * pattern, as option rows are, rather than to a policy line.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.CovTermPackInternal;
import com.elnovio.pc.domain.productmodel.CovTermPackLookupPublicMethods;
import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.CovTermPackLookup;

import gw.api.productmodel.CovTermPack;

public class CovTermPackLookupImpl extends AbstractEditableRetireableBeanProxy
    implements InsertCallback, CovTermPackLookupPublicMethods, LookupInternalMethods, DenormLookupInitialisable {

  public CovTermPackLookupImpl(CovTermPackLookup owner) {
    super(owner);
  }

  @Override
  protected CovTermPackLookup getOwner() {
    return (CovTermPackLookup) super.getOwner();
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
    // The resolved package object is the key identifying the lookup's target.
    return getCovTermPack();
  }

  /**
   * Unlike CovTermLookupImpl, nothing here checks for a missing package or pattern before
   * dereferencing them.
   */
  public void initialiseDenormField() {
    this.setFieldValue(CovTermPackLookup.COVTERMPATTERNCODE_PROP.get(),
        getCovTermPack().getCovTermPattern().getPublicID());
  }

  public CovTermPack getCovTermPack() {
    // Resolved from the stored code on each call rather than held, so it follows the owner's
    // current code.
    return CovTermPackInternal.getByPublicID(this.getCovTermPackCode());
  }

  // ---------------------------------------------------------------------------------------------------
  // Private Methods
  // ---------------------------------------------------------------------------------------------------

  private String getCovTermPackCode() {
    return getOwner().getCovTermPackCode();
  }
}
