/*
 * Typed proxy for the PolicyException entity that adds no behaviour of its own; it only narrows
 * getOwner to that entity type, and everything else comes from the versionable base proxy.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.pl.system.entity.proxy.AbstractVersionableBeanProxy;

import gw.pc.policy.period.entity.PolicyException;

public class PolicyExceptionImpl extends AbstractVersionableBeanProxy implements PolicyException {
  public PolicyExceptionImpl(entity.PolicyException owner) {
    super(owner);
  }

  @Override
  protected entity.PolicyException getOwner() {
    return (entity.PolicyException) super.getOwner();
  }
}
