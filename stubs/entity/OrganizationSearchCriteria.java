// Stand-in for the host platform's OrganizationSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.api.database.IQueryBeanResult;
import typekey.BusinessType;
import typekey.ProducerStatus;
import typekey.Tier;

public class OrganizationSearchCriteria {
  public OrganizationSearchCriteria(EntityBundleImpl entityBundleImpl) {
  }

  public String getAccountNumber() {
    return null;
  }

  public String getBranchCode() {
    return null;
  }

  public String getPolicyNumber() {
    return null;
  }

  public String getProducerCode() {
    return null;
  }

  public ProducerStatus getProducerStatus() {
    return null;
  }

  public Tier getTier() {
    return null;
  }

  public BusinessType getType() {
    return null;
  }

  public Boolean isProducersOnly() {
    return null;
  }

  public IQueryBeanResult<Organization> performSearch() {
    return null;
  }

  public void setName(String s) {
  }
}
