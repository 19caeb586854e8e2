// Stand-in for the host platform's OrganizationSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.api.database.IQueryBeanResult;
import typekey.BusinessType;
import typekey.ProducerStatus;
import typekey.Tier;

public class OrganizationSearchCriteria extends com.elnovio._generated.entity.OrganizationSearchCriteriaInternal implements KeyableBean {
  public static final EntityTypeReference<OrganizationSearchCriteria> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OrganizationSearchCriteria");
  public OrganizationSearchCriteria(EntityBundleImpl entityBundleImpl) {
    entityBundleImpl.add(this);
  }

  public String getAccountNumber() {
    return (String) StandInFieldStore.get(this, "AccountNumber");
  }

  public String getBranchCode() {
    return (String) StandInFieldStore.get(this, "BranchCode");
  }

  public String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  public String getPolicyNumber() {
    return (String) StandInFieldStore.get(this, "PolicyNumber");
  }

  public String getProducerCode() {
    return (String) StandInFieldStore.get(this, "ProducerCode");
  }

  public ProducerStatus getProducerStatus() {
    return (ProducerStatus) StandInFieldStore.get(this, "ProducerStatus");
  }

  public Tier getTier() {
    return (Tier) StandInFieldStore.get(this, "Tier");
  }

  public BusinessType getType() {
    return (BusinessType) StandInFieldStore.get(this, "Type");
  }

  public Boolean isProducersOnly() {
    return (Boolean) StandInFieldStore.get(this, "ProducersOnly");
  }

  public IQueryBeanResult<Organization> performSearch() {
    return ((com.elnovio.pc.domain.community.impl.OrganizationSearchCriteriaCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.community.impl.OrganizationSearchCriteriaCoreExtMethods")).performSearch();
  }

  public void setName(String s) {
    StandInFieldStore.set(this, "Name", s);
  }
}
