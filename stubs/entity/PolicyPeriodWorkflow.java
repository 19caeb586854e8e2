// Stand-in for the host platform's PolicyPeriodWorkflow: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.WorkflowTriggerKey;

public interface PolicyPeriodWorkflow extends com.elnovio._generated.entity.PolicyPeriodWorkflowInternal, KeyableBean {
  EntityTypeReference<PolicyPeriodWorkflow> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPeriodWorkflow");
  EntityPropertyInfoReference<IColumnPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "PolicyPeriod");

  default entity.Job getJob() {
    return ((com.elnovio.pc.domain.workflow.PolicyPeriodWorkflowPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.workflow.PolicyPeriodWorkflowPublicMethods")).getJob();
  }

  default PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  default typekey.WorkflowState getState() {
    return (typekey.WorkflowState) StandInFieldStore.get(this, "State");
  }

  default void invokeTrigger(WorkflowTriggerKey workflowTriggerKey, boolean b) {
  }

  default boolean isTriggerAvailable(WorkflowTriggerKey workflowTriggerKey) {
    return false;
  }

  default void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
  }
}
