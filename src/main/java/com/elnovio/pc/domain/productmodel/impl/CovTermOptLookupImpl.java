/*
 * Backs a coverage term option lookup row by resolving the option from the row's stored option
 * code. Just before insert, it writes the public ID of the option's coverage term pattern into the
 * row's cov term pattern code field. Option rows are therefore denormalised to their term pattern
 * rather than to a policy line.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.api.productmodel.CovTermOptInternal;
import com.elnovio.pc.domain.productmodel.CovTermOptLookupPublicMethods;
import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.CovTermOptLookup;

import gw.api.productmodel.CovTermOpt;

public class CovTermOptLookupImpl extends AbstractEditableRetireableBeanProxy
    implements InsertCallback, CovTermOptLookupPublicMethods, LookupInternalMethods, DenormLookupInitialisable {

  public CovTermOptLookupImpl(CovTermOptLookup owner) {
    super(owner);
  }

  @Override
  protected CovTermOptLookup getOwner() {
    return (CovTermOptLookup) super.getOwner();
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
    // The resolved option object is the key identifying the lookup's target.
    return getCovTermOpt();
  }

  /**
   * Unlike CovTermLookupImpl, nothing here checks for a missing option or pattern before
   * dereferencing them.
   */
  public void initialiseDenormField() {
    this.setFieldValue(CovTermOptLookup.COVTERMPATTERNCODE_PROP.get(),
        getCovTermOpt().getCovTermPattern().getPublicID());
  }

  /**
   * Resolved from the stored code on each call rather than held, so it follows the owner's current
   * code.
   */
  public CovTermOpt getCovTermOpt() {
    return CovTermOptInternal.getByPublicID(this.getCovTermOptCode());
  }

  // ---------------------------------------------------------------------------------------------------
  // Private Methods
  // ---------------------------------------------------------------------------------------------------

  private String getCovTermOptCode() {
    return getOwner().getCovTermOptCode();
  }
}
