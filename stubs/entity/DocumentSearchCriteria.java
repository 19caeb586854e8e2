// Stand-in for the host platform's DocumentSearchCriteria: only the members this code base calls.
package entity;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import gw.api.database.IQueryBeanResult;
import java.util.Date;
import typekey.DocumentType;

public class DocumentSearchCriteria {
  public DocumentSearchCriteria(EntityBundleImpl entityBundleImpl) {
  }

  public Account getAccount() {
    return null;
  }

  public Contingency getContingency() {
    return null;
  }

  public Date getDateFrom() {
    return null;
  }

  public Date getDateTo() {
    return null;
  }

  public Job getJob() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public PolicyPeriod getPolicyPeriod() {
    return null;
  }

  public long[] getPolicyPeriodWrappers() {
    return null;
  }

  public DocumentType getType() {
    return null;
  }

  public long[] getTypeWrappers() {
    return null;
  }

  public IQueryBeanResult<Document> performSearch() {
    return null;
  }

  public void setAccount(Account account) {
  }

  public void setJob(Job job) {
  }

  public void setPolicy(Policy policy) {
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }

  public void setType(DocumentType documentType) {
  }
}
