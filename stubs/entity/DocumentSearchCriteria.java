// Stand-in for the host platform's DocumentSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.api.database.IQueryBeanResult;
import java.util.Date;
import typekey.DocumentType;

public class DocumentSearchCriteria extends com.elnovio._generated.entity.DocumentSearchCriteriaInternal implements KeyableBean {
  public static final EntityTypeReference<DocumentSearchCriteria> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DocumentSearchCriteria");
  public DocumentSearchCriteria(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
  }

  public Contingency getContingency() {
    return (Contingency) StandInFieldStore.get(this, "Contingency");
  }

  public Date getDateFrom() {
    return (Date) StandInFieldStore.get(this, "DateFrom");
  }

  public Date getDateTo() {
    return (Date) StandInFieldStore.get(this, "DateTo");
  }

  public Job getJob() {
    return (Job) StandInFieldStore.get(this, "Job");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  public DocumentSearchPolicyPeriodWrapper[] getPolicyPeriodWrappers() {
    return StandInFieldStore.array(this, "PolicyPeriodWrappers", DocumentSearchPolicyPeriodWrapper.class);
  }

  public DocumentType getType() {
    return (DocumentType) StandInFieldStore.get(this, "Type");
  }

  public DocumentSearchTypeWrapper[] getTypeWrappers() {
    return StandInFieldStore.array(this, "TypeWrappers", DocumentSearchTypeWrapper.class);
  }

  /**
   * performSearch always gives null in this stub, unlike the platform, which runs the search on
   * the criteria set on this bean and returns the matching documents as a query result.
   */
  public IQueryBeanResult<Document> performSearch() {
    return null;
  }

  public void setAccount(Account account) {
    StandInFieldStore.set(this, "Account", account);
  }

  public void setJob(Job job) {
    StandInFieldStore.set(this, "Job", job);
  }

  public void setPolicy(Policy policy) {
    StandInFieldStore.set(this, "Policy", policy);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
  }

  public void setType(DocumentType documentType) {
    StandInFieldStore.set(this, "Type", documentType);
  }
}
