// Stand-in for the host platform's AuditInformationInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Policy;
import entity.PolicyTerm;
import gw.pl.persistence.core.Bundle;
import java.util.Date;
import typekey.AuditScheduleType;
import typekey.RevisionType;

public class AuditInformationInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setAuditPeriodEndDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("AuditPeriodEndDate", date);
  }

  public void setAuditPeriodStartDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("AuditPeriodStartDate", date);
  }

  public void setAuditScheduleType(AuditScheduleType auditScheduleType) {
    ((entity.KeyableBean) this).setFieldValue("AuditScheduleType", auditScheduleType);
  }

  public void setDueDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("DueDate", date);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }

  public void setPolicyTerm(PolicyTerm policyTerm) {
    ((entity.KeyableBean) this).setFieldValue("PolicyTerm", policyTerm);
  }

  public void setRevisionType(RevisionType revisionType) {
    ((entity.KeyableBean) this).setFieldValue("RevisionType", revisionType);
  }

  public void startAuditJob(Bundle bundle) {
    ((com.elnovio.pc.domain.policy.audit.impl.AuditInformationInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.policy.audit.impl.AuditInformationInternalMethods")).startAuditJob(bundle);
  }
}
