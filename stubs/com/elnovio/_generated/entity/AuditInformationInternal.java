// Stand-in for the host platform's AuditInformationInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Policy;
import entity.PolicyTerm;
import gw.pl.persistence.core.Bundle;
import java.util.Date;
import typekey.AuditScheduleType;
import typekey.RevisionType;

public class AuditInformationInternal {
  public void setAuditPeriodEndDate(Date date) {
  }

  public void setAuditPeriodStartDate(Date date) {
  }

  public void setAuditScheduleType(AuditScheduleType auditScheduleType) {
  }

  public void setDueDate(Date date) {
  }

  public void setPolicy(Policy policy) {
  }

  public void setPolicyTerm(PolicyTerm policyTerm) {
  }

  public void setRevisionType(RevisionType revisionType) {
  }

  public void startAuditJob(Bundle bundle) {
  }
}
