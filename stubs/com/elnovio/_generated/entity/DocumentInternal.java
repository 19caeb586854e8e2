// Stand-in for the host platform's DocumentInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import gw.pl.persistence.core.Key;

public class DocumentInternal {
  public void setAccount(Account account) {
  }

  public void setContingency(Contingency contingency) {
  }

  public void setJob(Job job) {
  }

  public void setJobID(Key key) {
  }

  public void setPolicy(Policy policy) {
  }

  public void setPolicyID(Key key) {
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }

  public void setPolicyPeriodID(Key key) {
  }
}
