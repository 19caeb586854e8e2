// Stand-in for the host platform's Workflow: only the members this code base calls.
// The workflow engine and the workflow definitions it runs are the host's; the stand-in loads none.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.WorkflowTriggerKey;

/** The base entity of the workflows; PolicyPeriodWorkflow is its subtype. */
public interface Workflow extends KeyableBean {
  EntityTypeReference<Workflow> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Workflow");
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");

  default typekey.WorkflowState getState() {
    return (typekey.WorkflowState) StandInFieldStore.get(this, "State");
  }

  /** A trigger is offered by the step its definition is in; with no definition loaded, none is available. */
  default boolean isTriggerAvailable(WorkflowTriggerKey workflowTriggerKey) {
    return false;
  }

  /** Refused, as the engine refuses a trigger that the workflow's current step does not offer. */
  default void invokeTrigger(WorkflowTriggerKey workflowTriggerKey, boolean b) {
    throw new IllegalStateException("Trigger " + workflowTriggerKey + " is not available on workflow " + getPublicID());
  }
}
