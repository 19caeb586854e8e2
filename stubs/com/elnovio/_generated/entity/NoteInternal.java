// Stand-in for the host platform's NoteInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;

public class NoteInternal {
  public void setAccount(Account account) {
  }

  public void setContingency(Contingency contingency) {
  }

  public void setJob(Job job) {
  }

  public void setPolicy(Policy policy) {
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }
}
