/*
 * Wraps a PolicyHold entity bean as its domain proxy, with getOwner narrowed so the wrapped bean
 * comes back as entity.PolicyHold without a cast.
 */
package com.elnovio.pc.domain.policyhold.impl;

import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import gw.pc.policyhold.entity.PolicyHold;

/**
 * Implementation class for policyhold.PolicyHold
 */
public class PolicyHoldImpl extends AbstractEditableRetireableBeanProxy implements PolicyHold
{
  public PolicyHoldImpl(entity.PolicyHold bean)  {
    super(bean);
  }

  @Override
  protected entity.PolicyHold getOwner() {
    return (entity.PolicyHold)super.getOwner();
  }

}
