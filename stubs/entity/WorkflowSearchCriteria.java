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

  public gw.api.productmodel.Product getProduct() {
    return ((com.elnovio.pc.domain.workflow.impl.WorkflowSearchCriteriaCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.workflow.impl.WorkflowSearchCriteriaCoreExtMethods")).getProduct();
  }

  public void setProduct(gw.api.productmodel.Product product) {
    ((com.elnovio.pc.domain.workflow.impl.WorkflowSearchCriteriaCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.workflow.impl.WorkflowSearchCriteriaCoreExtMethods")).setProduct(product);
  }

  /** The stored workflows that meet the criteria, as the host's workflow search finds them. */
  public gw.api.database.IQueryBeanResult<Workflow> performSearch() {
    gw.api.database.Query<Workflow> query = gw.api.database.Queries.createQuery(Workflow.TYPE.get());
    ((com.elnovio.pl.domain.workflow.impl.WorkflowSearchCriteriaImpl) StandInDelegates.get(this, com.elnovio.pl.domain.workflow.impl.WorkflowSearchCriteriaImpl.class.getName()))
        .addCriteria(new com.elnovio.pl.system.database.TableObject(query));
    return query.select();
  }
}
