// Stand-in for the host platform's AuditInformation: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.AuditMethod;

public class AuditInformation extends com.elnovio._generated.entity.AuditInformationInternal implements KeyableBean {
  public static final EntityTypeReference<AuditInformation> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AuditInformation");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> AUDITSCHEDULETYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "AuditScheduleType");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> AUDIT_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Audit");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> DUEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "DueDate");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> ESCALATED_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Escalated");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> INITDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "InitDate");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> POLICYTERM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyTerm");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Policy");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> RECEIVEDDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Receiveddate");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> WAIVE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Waive");

  { // the columns default to false on a new bean
    StandInFieldStore.set(this, "Waive", false);
    StandInFieldStore.set(this, "Escalated", false);
  }

  public AuditInformation(Bundle bundle) {
    bundle.add(this);
  }

  public Date getAuditPeriodStartDate() {
    return (Date) StandInFieldStore.get(this, "AuditPeriodStartDate");
  }

  public Date getInitDate() {
    return (Date) StandInFieldStore.get(this, "InitDate");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  public void setAuditMethod(AuditMethod auditMethod) {
    StandInFieldStore.set(this, "AuditMethod", auditMethod);
  }

  public void setDueDate(Date date) {
    StandInFieldStore.set(this, "DueDate", date);
  }

  public void setEscalated(boolean b) {
    StandInFieldStore.set(this, "Escalated", b);
  }

  public void setInitDate(Date date) {
    StandInFieldStore.set(this, "InitDate", date);
  }

  public void setReversalDate(Date date) {
    StandInFieldStore.set(this, "ReversalDate", date);
  }

  public void setSeries(boolean b) {
    StandInFieldStore.set(this, "Series", b);
  }

  /** A new bean in the same bundle with this one's own values; its arrays start empty. */
  public AuditInformation shallowCopy() {
    return (AuditInformation) StandInBeanCopy.fromData(this, getBundle());
  }
}
