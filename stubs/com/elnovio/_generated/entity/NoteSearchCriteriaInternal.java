// Stand-in for the host platform's NoteSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Job;
import entity.Policy;
import gw.pl.persistence.core.Key;

public class NoteSearchCriteriaInternal {
  public Key getAccountID() {
    return null;
  }

  public Key getContingencyID() {
    return null;
  }

  public Key getJobID() {
    return null;
  }

  public Key getPolicyID() {
    return null;
  }

  public void setJob(Job job) {
  }

  public void setPolicy(Policy policy) {
  }

  public void setSortAscending(Boolean booleanValue) {
  }
}
