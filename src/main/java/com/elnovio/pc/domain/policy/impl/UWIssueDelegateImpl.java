/*
 * Aspect that passes the long and short description of an underwriting-issue delegate straight
 * through to the owning entity's own getters and setters.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pl.system.entity.aspect.AspectBase;

import gw.pc.policy.entity.UWIssueDelegate;

public class UWIssueDelegateImpl extends AspectBase
    implements UWIssueDelegate {

  public UWIssueDelegateImpl(entity.UWIssueDelegate owner){
    super(owner);
  }

  @Override
  protected entity.UWIssueDelegate getOwner() {
    return (entity.UWIssueDelegate) (super.getOwner());
  }

  @Override
  public String getLongDescription() {
    return getOwner().getLongDescription();
  }

  @Override
  public void setLongDescription(String value) {
    getOwner().setLongDescription(value);
  }

  @Override
  public String getShortDescription() {
    return getOwner().getShortDescription();
  }

  @Override
  public void setShortDescription(String value) {
    getOwner().setShortDescription(value);
  }

}
