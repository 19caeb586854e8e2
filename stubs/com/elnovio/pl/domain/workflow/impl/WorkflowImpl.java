// Stand-in for the host platform's WorkflowImpl: only the members this code base calls.
package com.elnovio.pl.domain.workflow.impl;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.PolicyPeriodWorkflow;

public class WorkflowImpl {
  private final PolicyPeriodWorkflow _owner;

  public WorkflowImpl(PolicyPeriodWorkflow owner) {
    _owner = owner;
  }

  public void complete() {
  }

  public EntityBundleImpl getBundle() {
    return null;
  }

  public Object getID() {
    return null;
  }

  protected PolicyPeriodWorkflow getOwner() {
    return _owner;
  }
}
