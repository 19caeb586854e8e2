// Stand-in for the host platform's WorkflowImpl: only the members this code base calls.
// A new workflow starts active and stays so until it is completed; the steps its definition would
// run are the host engine's.
package com.elnovio.pl.domain.workflow.impl;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.PolicyPeriodWorkflow;
import typekey.WorkflowState;

public class WorkflowImpl {
  private final PolicyPeriodWorkflow _owner;

  public WorkflowImpl(PolicyPeriodWorkflow owner) {
    _owner = owner;
  }

  public void initNew() {
    _owner.setFieldValue("State", WorkflowState.TC_ACTIVE);
  }

  public void complete() {
    _owner.setFieldValue("State", WorkflowState.TC_COMPLETED);
  }

  public EntityBundleImpl getBundle() {
    return (EntityBundleImpl) _owner.getBundle();
  }

  public Object getID() {
    return _owner.getID();
  }

  protected PolicyPeriodWorkflow getOwner() {
    return _owner;
  }
}
