/*
 * Proxy for an underwriting-issue history record that refuses every field write once the record is
 * archived.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.domain.policy.UWIssueHistoryPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.UWIssueHistory;

import gw.entity.IEntityPropertyInfo;

public class UWIssueHistoryImpl extends AbstractEditableRetireableBeanProxy
    implements UWIssueHistoryPublicMethods {

  public UWIssueHistoryImpl(UWIssueHistory owner){
    super(owner );
  }

  @Override
  protected UWIssueHistory getOwner() {
    return (UWIssueHistory) (super.getOwner());
  }

  // Archived history records are read-only
  @Override
  public void setFieldValue(IEntityPropertyInfo property, Object value, boolean setFKBean, boolean internalChange) {
    // Runs before the superclass write, so an archived record throws here and its field is left
    // unchanged.
    PCArchivingUtilInternal.getInstance().throwIfArchived(getOwner());
    super.setFieldValue(property, value, setFKBean, internalChange);
  }

}
