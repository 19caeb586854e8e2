/*
 * Selects closed policy periods for the exception rules, meaning locked periods with no model
 * number, rechecked after the number of days in ClosedPolicyThresholdDays.
 */
package com.elnovio.pc.domain.policy.exception;

import entity.PolicyPeriod;

import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;

import typekey.BatchProcessType;

/**
 * Work queue that processes Closed Policy Exception Rules.
 */
public class ClosedPolicyExceptionWorkQueue extends PolicyExceptionWorkQueue {

  /**
   * Lets subclasses reuse the closed-period criteria and threshold under another batch process
   * type.
   */
  protected ClosedPolicyExceptionWorkQueue(BatchProcessType type) {
    super(type);
  }

  public ClosedPolicyExceptionWorkQueue() {
    super(BatchProcessType.TC_CLOSEDPOLICYEXCEPTION);
  }

  @Override
  protected int getThresholdDays() {
    return (Integer) PCConfigParameters.ClosedPolicyThresholdDays.getValue();
  }

  @Override
  protected void restrictPolicyPeriods(IQueryBuilder<PolicyPeriod> policyPeriodQuery) {
    policyPeriodQuery.compare(PolicyPeriod.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
    // Requiring a null model number is what separates these periods from the bound queue, which
    // requires one.
    policyPeriodQuery.compare(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, null);
  }
}
