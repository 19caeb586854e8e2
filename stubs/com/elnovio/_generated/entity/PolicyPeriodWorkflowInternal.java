// Stand-in for the host platform's PolicyPeriodWorkflowInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

public interface PolicyPeriodWorkflowInternal {
  /** Completes the workflow through the program's implementation of the entity. */
  default void complete() {
    ((com.elnovio.pl.domain.workflow.impl.WorkflowImpl) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, com.elnovio.pl.domain.workflow.impl.WorkflowImpl.class.getName())).complete();
  }

  default Key getPolicyPeriodID() {
    return StandInLinks.idOf(this, "PolicyPeriod");
  }

  /** A workflow is active from its start until it is completed. */
  default boolean isActive() {
    return typekey.WorkflowState.TC_ACTIVE == StandInLinks.get(this, "State");
  }
}
