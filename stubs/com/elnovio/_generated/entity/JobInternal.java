// Stand-in for the host platform's JobInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import gw.pl.persistence.core.Key;
import java.util.Date;
import typekey.PurgeStatus;

/**
 * Sets fields by name on the bean via setFieldValue, reads the policy key via StandInLinks.idOf,
 * and hands each behaviour call (initializeJob, denormalizing, menu label, startJobInSamePeriod)
 * to the JobInternalMethods object DelegateLoader returns for this bean.
 */
public interface JobInternal {
  default void denormalizePrimaryInsuredName() {
    ((com.elnovio.pc.domain.job.impl.JobInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.job.impl.JobInternalMethods")).denormalizePrimaryInsuredName();
  }

  default com.elnovio.pl.system.locale.DisplayKey getMenuLabelKey() {
    return (com.elnovio.pl.system.locale.DisplayKey) ((com.elnovio.pc.domain.job.impl.JobInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.job.impl.JobInternalMethods")).getMenuLabelKey();
  }

  default Key getPolicyID() {
    return StandInLinks.idOf(this, "Policy");
  }

  default Object getPolicyTerm() {
    return ((entity.Job) this).getFieldValue("PolicyTerm");
  }

  default void initializeJob() {
    ((com.elnovio.pc.domain.job.impl.JobInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.job.impl.JobInternalMethods")).initializeJob();
  }

  default void setJobNumber(String s) {
    ((entity.Job) this).setFieldValue("JobNumber", s);
  }

  /** A job of the policy is one of its Jobs (the field store puts it there as the foreign key is set). */
  default void setPolicy(Policy policy) {
    ((entity.Job) this).setFieldValue("Policy", policy);
  }

  default void setPolicyTerm(PolicyTerm policyTerm) {
    ((entity.Job) this).setFieldValue("PolicyTerm", policyTerm);
  }

  default void setPrimaryInsuredName(String s) {
    ((entity.Job) this).setFieldValue("PrimaryInsuredName", s);
  }

  default void setPurgeStatus(PurgeStatus purgeStatus) {
    ((entity.Job) this).setFieldValue("PurgeStatus", purgeStatus);
  }

  default void startJobInSamePeriod(PolicyPeriod policyPeriod, Date date) {
    ((com.elnovio.pc.domain.job.impl.JobInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.job.impl.JobInternalMethods")).startJobInSamePeriod(policyPeriod, date);
  }
}
