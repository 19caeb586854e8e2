// Stand-in for the host platform's Audit: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import java.util.Date;

public class Audit implements Job {
  public static EntityPropertyInfoReference AUDITINFORMATION_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;

  public Audit(Bundle bundle) {
  }

  public void addToPeriods(PolicyPeriod policyPeriod) {
  }

  public AuditInformation getAuditInformation() {
    return null;
  }

  public void setAuditInformation(AuditInformation auditInformation) {
  }

  public void startJob(Policy policy, Date date) {
  }
}
