package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.RIRiskVLContainerPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.RIRiskVLContainer;
import entity.RIRiskVersionList;

/**
 * Holds the version lists that share one risk number.
 */
public class RIRiskVLContainerImpl extends AbstractEditableRetireableBeanProxy
    implements RIRiskVLContainerPublicMethods {

  public RIRiskVLContainerImpl(RIRiskVLContainer owner) {
    super(owner);
  }

  @Override
  protected RIRiskVLContainer getOwner() {
    return (RIRiskVLContainer) super.getOwner();
  }

  /**
   * Sets the new risk number on this container and on all of its version lists.
   *
   * @param newRiskNumber the new value for the risk number.
   */
  @Override
  public void changeRiskNumber(String newRiskNumber) {
    // The container and every version list are updated together. Slices of the same risk are
    // matched by comparing version list risk numbers.
    InternalMethods.asRIRiskVLContainerInternal(getOwner())
        .setRiskNumber(newRiskNumber);
    for (RIRiskVersionList l : getOwner().getVersionLists()) {
      InternalMethods.asRIRiskVersionListInternal(l).setRiskNumber(newRiskNumber);
    }
  }
}
