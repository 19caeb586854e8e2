// Stand-in for the host platform's PolicyPeriodWorkflow: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.WorkflowTriggerKey;

public interface PolicyPeriodWorkflow {
  EntityPropertyInfoReference POLICYPERIOD_PROP = null;
  EntityTypeReference<PolicyPeriodWorkflow> TYPE = null;

  default Job getJob() {
    return null;
  }

  default PolicyPeriod getPolicyPeriod() {
    return null;
  }

  default String getPublicID() {
    return null;
  }

  default Object getState() {
    return null;
  }

  default void invokeTrigger(WorkflowTriggerKey workflowTriggerKey, boolean b) {
  }

  default boolean isTriggerAvailable(WorkflowTriggerKey workflowTriggerKey) {
    return false;
  }

  default void remove() {
  }

  default void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }
}
