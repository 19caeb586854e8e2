/*
 * Effective-dated proxy for an underwriting issue that exposes the owning branch as the issue's
 * policy period.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pc.domain.policy.UWIssuePublicMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.PolicyPeriod;
import entity.UWIssue;

public class UWIssueImpl extends EffDatedBeanProxy
    implements UWIssuePublicMethods {

  public UWIssueImpl(UWIssue owner){
    super(owner);
  }

  @Override
  protected UWIssue getOwner() {
    return (UWIssue) (super.getOwner());
  }

  @Override
  public PolicyPeriod getPolicyPeriod() {
    return getBranch();
  }

  private PolicyPeriod getBranch() {
    return getOwner().getBranch();
  }

}
