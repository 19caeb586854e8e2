/*
 * Backs an exclusion lookup row by resolving its exclusion pattern from the row's stored pattern
 * code each time it is needed. Just before the row is inserted, the public ID of that pattern's
 * policy line pattern is copied into the row's policy line pattern code field. The resolved
 * pattern is the key identifying what the lookup targets.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pc.domain.productmodel.ExclusionLookupPublicMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.ExclusionLookup;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ExclusionPattern;

public class ExclusionLookupImpl extends AbstractEditableRetireableBeanProxy
    implements InsertCallback, ExclusionLookupPublicMethods, LookupInternalMethods, DenormLookupInitialisable {

  public ExclusionLookupImpl(ExclusionLookup owner) {
    super(owner);
  }

  @Override
  protected ExclusionLookup getOwner() {
    return (ExclusionLookup) super.getOwner();
  }

  // ---------------------------------------------------------------------------------------------------
  // LookupInternalMethods
  // ---------------------------------------------------------------------------------------------------

  public Object getLookupTargetKey() {
    // Returns the resolved pattern object rather than the code string.
    return getExclusionPattern();
  }

  public void initialiseDenormField() {
    // A pattern with no coverage category leaves the field as it was, so such a row is stored
    // without a line code; the pattern is resolved once for the check and again for the value.
    if (getExclusionPattern().getCoverageCategory() != null) {
      this.setFieldValue(ExclusionLookup.POLICYLINEPATTERNCODE_PROP.get(),
          getExclusionPattern().getCoverageCategory().getPolicyLinePattern().getPublicID());
    }
  }

  private ExclusionPattern getExclusionPattern() {
    return ClausePatternLookup.getExclusionPatternByPublicID(this.getExclusionPatternCode());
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

  private String getExclusionPatternCode() {
    return getOwner().getExclusionPatternCode();
  }

}
