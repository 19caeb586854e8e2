// Stand-in for the host platform's Audit: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.util.Date;

public class Audit extends com.elnovio.pl.persistence.code.StandInBean implements Job {
  public static final EntityTypeReference<Audit> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Audit");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> AUDITINFORMATION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AuditInformation");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");

  public Audit(Bundle bundle) {
    bundle.add(this);
  }

  public void addToPeriods(entity.PolicyPeriod policyPeriod) {
    ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).addToPeriods(policyPeriod);
  }

  public AuditInformation getAuditInformation() {
    return (AuditInformation) StandInFieldStore.get(this, "AuditInformation");
  }

  /** The audit information's one audit (its Audit) is the audit that links to it. */
  public void setAuditInformation(AuditInformation auditInformation) {
    StandInFieldStore.set(this, "AuditInformation", auditInformation);
    if (auditInformation != null) {
      auditInformation.setFieldValue("Audit", this);
    }
  }

  public void startJob(entity.Policy policy, java.util.Date date) {
    ((com.elnovio.pc.domain.job.AuditPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.AuditPublicMethods")).startJob(policy, date);
  }

  public entity.PolicyPeriod revise() {
    return ((com.elnovio.pc.domain.job.AuditPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.AuditPublicMethods")).revise();
  }
}
