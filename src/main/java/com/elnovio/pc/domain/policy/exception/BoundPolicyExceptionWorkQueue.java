/*
 * Selects bound policy periods for the exception rules: periods that are locked, have a model
 * number and are the most recent model. The recheck interval in days comes from the
 * BoundPolicyThresholdDays config parameter.
 */
package com.elnovio.pc.domain.policy.exception;

import entity.PolicyPeriod;

import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCConfigParameters;

import typekey.BatchProcessType;

public class BoundPolicyExceptionWorkQueue extends PolicyExceptionWorkQueue {
  public BoundPolicyExceptionWorkQueue() {
    super(BatchProcessType.TC_BOUNDPOLICYEXCEPTION);
  }

  @Override
  protected int getThresholdDays() {
    return (Integer) PCConfigParameters.BoundPolicyThresholdDays.getValue();
  }

  @Override
  protected void restrictPolicyPeriods(IQueryBuilder<PolicyPeriod> policyPeriodQuery) {
    // These three conditions are added to a base query that already limits results to unchecked or
    // overdue periods whose terms are not archived.
    policyPeriodQuery.compare(PolicyPeriod.LOCKED_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);
    policyPeriodQuery.compare(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.NotEquals, null);
    policyPeriodQuery.compare(PolicyPeriod.MOST_RECENT_MODEL_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.Equals, true);

  }
}
