// Stand-in for the host platform's NoteSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Job;
import entity.Policy;
import gw.pl.persistence.core.Key;

/**
 * Reads linked keys via StandInLinks.idOf and stores setter values by field name.
 */
public class NoteSearchCriteriaInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Key getAccountID() {
    return StandInLinks.idOf(this, "Account");
  }

  public Key getContingencyID() {
    return StandInLinks.idOf(this, "Contingency");
  }

  public Key getJobID() {
    return StandInLinks.idOf(this, "Job");
  }

  public Key getPolicyID() {
    return StandInLinks.idOf(this, "Policy");
  }

  public void setJob(Job job) {
    ((entity.KeyableBean) this).setFieldValue("Job", job);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }

  public void setSortAscending(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("SortAscending", booleanValue);
  }
}
