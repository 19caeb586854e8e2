// Stand-in for the host platform's NoteInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

/**
 * Each setter stores its linked bean on the note by field name via setFieldValue.
 */
public class NoteInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setAccount(Account account) {
    ((entity.KeyableBean) this).setFieldValue("Account", account);
  }

  public void setContingency(Contingency contingency) {
    ((entity.KeyableBean) this).setFieldValue("Contingency", contingency);
  }

  public void setJob(Job job) {
    ((entity.KeyableBean) this).setFieldValue("Job", job);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriod", policyPeriod);
  }
}
