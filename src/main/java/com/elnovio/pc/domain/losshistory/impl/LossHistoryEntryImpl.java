/*
 * Wraps a LossHistoryEntry entity and exposes its policy line as a PolicyLinePattern object, while
 * the entity itself stores only a string code. Reads look the pattern up using that code as a
 * public ID. Writes store the pattern's public ID through the entity's internal interface, so the
 * two directions stay symmetric.
 */
package com.elnovio.pc.domain.losshistory.impl;

import com.elnovio.pc.domain.losshistory.LossHistoryEntryPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableBeanProxy;

import entity.LossHistoryEntry;

import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;

public class LossHistoryEntryImpl extends AbstractEditableBeanProxy
  implements LossHistoryEntryPublicMethods
{
  public LossHistoryEntryImpl(LossHistoryEntry owner)
  {
    super(owner);
  }

  protected LossHistoryEntry getOwner()
  {
    return ((LossHistoryEntry)super.getOwner());
  }

  /**
   * The stored code is treated as a public ID, so it only resolves if it was written from a
   * pattern's getPublicID.
   */
  public PolicyLinePattern getPolicyLinePattern()
  {
    return PolicyLinePatternLookup.getByPublicID(getPolicyLinePatternCode());
  }

  public void setPolicyLinePattern(PolicyLinePattern val)
  {
    // A null pattern clears the stored code instead of dereferencing val.
    if (val == null)
      setPolicyLinePatternCode(null);
    else
      setPolicyLinePatternCode(val.getPublicID());
  }

  public LossHistoryEntry shallowClone()
  {
    // Builds a new entry in the owner's bundle from this entry's data, passing false through to
    // createNewBeanFromData.
    return (LossHistoryEntry)createNewBeanFromData(getOwner().getBundle(), false);
  }

  private String getPolicyLinePatternCode()
  {
    return getOwner().getPolicyLinePatternCode();
  }

  private void setPolicyLinePatternCode(String param) {
    InternalMethods.asLossHistoryEntryInternal(getOwner()).setPolicyLinePatternCode(param);
  }
}
