// Stand-in for the host platform's DocumentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import gw.pl.persistence.core.Key;

/**
 * Each setter stores its argument under its own field name, so setJob and setJobID write separate
 * fields.
 */
public class DocumentInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void setAccount(Account account) {
    ((entity.KeyableBean) this).setFieldValue("Account", account);
  }

  public void setContingency(Contingency contingency) {
    ((entity.KeyableBean) this).setFieldValue("Contingency", contingency);
  }

  public void setJob(Job job) {
    ((entity.KeyableBean) this).setFieldValue("Job", job);
  }

  public void setJobID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("JobID", key);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }

  public void setPolicyID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("PolicyID", key);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriod", policyPeriod);
  }

  public void setPolicyPeriodID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriodID", key);
  }
}
