// Stand-in for the host platform's JobInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import gw.pl.persistence.core.Key;
import java.util.Date;
import typekey.PurgeStatus;

public class JobInternal {
  public void denormalizePrimaryInsuredName() {
  }

  public com.elnovio.pl.system.locale.DisplayKey getMenuLabelKey() {
    return null;
  }

  public Key getPolicyID() {
    return null;
  }

  public Object getPolicyTerm() {
    return null;
  }

  public void initializeJob() {
  }

  public void setJobNumber(String s) {
  }

  public void setPolicy(Policy policy) {
  }

  public void setPolicyTerm(PolicyTerm policyTerm) {
  }

  public void setPrimaryInsuredName(String s) {
  }

  public void setPurgeStatus(PurgeStatus purgeStatus) {
  }

  public void startJobInSamePeriod(PolicyPeriod policyPeriod, Date date) {
  }
}
