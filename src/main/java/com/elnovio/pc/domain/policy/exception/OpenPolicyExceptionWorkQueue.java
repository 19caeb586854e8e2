/*
 * Selects open policy periods, those not locked, for the exception rules, rechecked after
 * OpenPolicyThresholdDays days; it adds only the lock condition to the base query's shared
 * criteria.
 */
package com.elnovio.pc.domain.policy.exception;

import entity.PolicyPeriod;

import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;

import typekey.BatchProcessType;

/**
 * Work queue that processes Open Policy Exception Rules.
 */
public class OpenPolicyExceptionWorkQueue extends PolicyExceptionWorkQueue {
  public OpenPolicyExceptionWorkQueue() {
    super(BatchProcessType.TC_OPENPOLICYEXCEPTION);
  }

  @Override
  protected int getThresholdDays() {
    return (Integer) PCConfigParameters.OpenPolicyThresholdDays.getValue();
  }

  @Override
  protected void restrictPolicyPeriods(IQueryBuilder<PolicyPeriod> policyPeriodQuery) {
    policyPeriodQuery.compare(PolicyPeriod.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, false);
  }
}
