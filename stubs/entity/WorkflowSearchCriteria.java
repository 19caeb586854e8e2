// Stand-in for the host platform's WorkflowSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class WorkflowSearchCriteria extends com.elnovio._generated.entity.WorkflowSearchCriteriaInternal implements KeyableBean {
  public static final EntityTypeReference<WorkflowSearchCriteria> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.WorkflowSearchCriteria");
  public String getJobNumber() {
    return (String) StandInFieldStore.get(this, "JobNumber");
  }

  public typekey.Job getJobType() {
    return (typekey.Job) StandInFieldStore.get(this, "JobType");
  }

  public String getPolicyNumber() {
    return (String) StandInFieldStore.get(this, "PolicyNumber");
  }

  public String getProductCode() {
    return (String) StandInFieldStore.get(this, "ProductCode");
  }
}
