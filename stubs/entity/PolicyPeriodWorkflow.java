// Stand-in for the host platform's PolicyPeriodWorkflow: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyPeriodWorkflow extends com.elnovio._generated.entity.PolicyPeriodWorkflowInternal, Workflow {
  EntityTypeReference<PolicyPeriodWorkflow> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyPeriodWorkflow");
  EntityPropertyInfoReference<IColumnPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "PolicyPeriod");

  default entity.Job getJob() {
    return ((com.elnovio.pc.domain.workflow.PolicyPeriodWorkflowPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.workflow.PolicyPeriodWorkflowPublicMethods")).getJob();
  }

  default PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  default void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
    // The period's Workflows array holds the workflows that link to it.
    if (policyPeriod != null && !java.util.Arrays.asList(policyPeriod.getWorkflows()).contains(this)) {
      StandInFieldStore.addTo(policyPeriod, "Workflows", this);
    }
  }

  /** The beans of the entity and of its subtypes (typekey.Workflow codes, kept in Subtype). */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements PolicyPeriodWorkflow {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
