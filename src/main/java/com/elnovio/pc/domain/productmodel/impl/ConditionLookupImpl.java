/*
 * Backs a condition lookup row by resolving its condition pattern from the row's stored pattern
 * code each time it is needed. Just before the row is inserted, the public ID of that pattern's
 * policy line pattern is copied into the row's policy line pattern code field. The resolved
 * pattern also serves as the key identifying what the lookup targets.
 */
package com.elnovio.pc.domain.productmodel.impl;

import com.elnovio.pc.domain.productmodel.DenormLookupInitialisable;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.ConditionLookup;

import gw.api.productmodel.ClausePatternLookup;
import gw.api.productmodel.ConditionPattern;

public class ConditionLookupImpl extends AbstractEditableRetireableBeanProxy
    implements InsertCallback, LookupInternalMethods, DenormLookupInitialisable {

  public ConditionLookupImpl(ConditionLookup owner) {
    super(owner);
  }

  @Override
  protected ConditionLookup getOwner() {
    return (ConditionLookup) super.getOwner();
  }

  // ---------------------------------------------------------------------------------------------------
  // LookupInternalMethods
  // ---------------------------------------------------------------------------------------------------

  public Object getLookupTargetKey() {
    // Returns the resolved pattern object rather than the code string.
    return getConditionPattern();
  }

  /**
   * When the pattern has no coverage category the field is left as it was; the pattern is resolved
   * separately for the check and again for the value.
   */
  public void initialiseDenormField() {
    if (getConditionPattern().getCoverageCategory() != null) {
      this.setFieldValue(ConditionLookup.POLICYLINEPATTERNCODE_PROP.get(),
          getConditionPattern().getCoverageCategory().getPolicyLinePattern().getPublicID());
    }
  }

  private ConditionPattern getConditionPattern() {
    return ClausePatternLookup.getConditionPatternByPublicID(this.getConditionPatternCode());
  }

  // ---------------------------------------------------------------------------------------------------
  // InsertCallback
  // ---------------------------------------------------------------------------------------------------

  @Override
  public void beforeInsert() {
    // Denormalising here means the stored row carries its line code without callers having to set
    // it.
    initialiseDenormField();
  }

  // ---------------------------------------------------------------------------------------------------
  // Private Methods
  // ---------------------------------------------------------------------------------------------------

  private String getConditionPatternCode() {
    return getOwner().getConditionPatternCode();
  }

}
