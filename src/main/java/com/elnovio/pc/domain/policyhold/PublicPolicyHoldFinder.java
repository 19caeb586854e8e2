package com.elnovio.pc.domain.policyhold;

import entity.PolicyHold;

import gw.api.database.IQueryBeanResult;

/**
 * Extend the generated PolicyHoldFinder to add public methods.
 */
public interface PublicPolicyHoldFinder
{
  // Add any public methods you need for Gosu here.
  public IQueryBeanResult<PolicyHold> findPolicyHolds();
}
