// Stand-in for the host platform's AuditInformation: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.AuditMethod;

public class AuditInformation {
  public static EntityPropertyInfoReference AUDITSCHEDULETYPE_PROP;
  public static EntityPropertyInfoReference AUDIT_PROP;
  public static EntityPropertyInfoReference DUEDATE_PROP;
  public static EntityPropertyInfoReference ESCALATED_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference INITDATE_PROP;
  public static EntityPropertyInfoReference POLICYTERM_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityPropertyInfoReference RECEIVEDDATE_PROP;
  public static EntityTypeReference<AuditInformation> TYPE;
  public static EntityPropertyInfoReference WAIVE_PROP;

  public AuditInformation(Bundle bundle) {
  }

  public Date getAuditPeriodStartDate() {
    return null;
  }

  public Date getInitDate() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public void setAuditMethod(AuditMethod auditMethod) {
  }

  public void setDueDate(Date date) {
  }

  public void setEscalated(boolean b) {
  }

  public void setInitDate(Date date) {
  }

  public void setReversalDate(Date date) {
  }

  public void setSeries(boolean b) {
  }

  public AuditInformation shallowCopy() {
    return null;
  }
}
