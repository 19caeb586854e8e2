/*
 * Proxy for the OfficialIDValidationInfo entity: it wraps the owner passed to the constructor and
 * narrows getOwner to that entity type, with no logic of its own.
 */
package com.elnovio.pc.domain.policy.lines.all.impl;

import com.elnovio.pc.domain.policy.lines.all.OfficialIDValidationInfoPublicMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.OfficialIDValidationInfo;

public class OfficialIDValidationInfoImpl extends AbstractEditableRetireableBeanProxy implements OfficialIDValidationInfoPublicMethods {
  public OfficialIDValidationInfoImpl(OfficialIDValidationInfo owner) {
    super(owner);
  }

  @Override
  protected OfficialIDValidationInfo getOwner() {
    return (OfficialIDValidationInfo) super.getOwner();
  }
}
