/*
 * Backs a coverage lookup row by resolving its coverage pattern from the row's stored pattern code
 * each time it is needed. Just before the row is inserted, the public ID of that pattern's policy
 * line pattern is copied into the row's policy line pattern code field. The resolved pattern is
 * the key identifying what the lookup targets.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.CoverageLookupPublicMethods;
import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.CoverageLookup;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.CoveragePattern;

public class CoverageLookupImpl extends AbstractEditableRetireableBeanProxy 
    implements InsertCallback, CoverageLookupPublicMethods, LookupInternalMethods, DenormLookupInitialisable {

  public CoverageLookupImpl(CoverageLookup owner) {
    super(owner);
  }

  @Override
  protected CoverageLookup getOwner() {
    return (CoverageLookup) super.getOwner();
  }

  // ---------------------------------------------------------------------------------------------------
  // LookupInternalMethods
  // ---------------------------------------------------------------------------------------------------

  public Object getLookupTargetKey() {
    // Returns the resolved pattern object rather than the code string.
    return getCoveragePattern();
  }

  public void initialiseDenormField() {
    // A pattern with no coverage category leaves the field as it was, so such a row is stored
    // without a line code; the pattern is resolved once for the check and again for the value.
    if (getCoveragePattern().getCoverageCategory() != null) {
      this.setFieldValue(CoverageLookup.POLICYLINEPATTERNCODE_PROP.get(),
          getCoveragePattern().getCoverageCategory().getPolicyLinePattern().getPublicID());
    }
  }

  private CoveragePattern getCoveragePattern() {
    return ClausePatternLookup.getCoveragePatternByPublicID(this.getCoveragePatternCode());
  }

  // ---------------------------------------------------------------------------------------------------
  // InsertCallback
  // ---------------------------------------------------------------------------------------------------

  @Override
  public void beforeInsert() {
    // Denormalising on insert means callers never set the line code themselves.
    initialiseDenormField();
  }

  // ---------------------------------------------------------------------------------------------------
  // Private Methods
  // ---------------------------------------------------------------------------------------------------

  private String getCoveragePatternCode() {
    return getOwner().getCoveragePatternCode();
  }

}
