/*
 * Fills a History entity in as a custom event. setCustomHistoryEventFields stamps the current
 * user's ID, forces the type to custom, and stores the given custom type and description. It also
 * stamps the current time, then returns the same owner so callers can chain on it.
 */
package com.elnovio.pc.domain.history.impl;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.History;

import typekey.CustomHistoryType;
import typekey.HistoryType;

/**
 * The EntityImpl template class for History.
 */
public class HistoryCoreExtMethodsImpl extends AbstractVersionableBeanProxy
                                       implements HistoryCoreExtMethods {
  public HistoryCoreExtMethodsImpl(History owner) {
    super(owner);
  }
  
  @Override
  protected History getOwner() {
    return (History) super.getOwner();
  }
  
  public History setCustomHistoryEventFields(CustomHistoryType type, String desc) {
    History owner = getOwner();
    // The user ID is set through the internal accessor rather than on the History itself.
    InternalMethods.asHistoryInternal(owner).setUserID(PLDependencies.getCommonDependencies().getCurrentUserID());
    owner.setType(HistoryType.TC_CUSTOM);
    owner.setCustomType(type);
    owner.setDescription(desc);
    owner.setEventTimestamp(DateTimeUtil.getNow());
    return owner;
  }
}
