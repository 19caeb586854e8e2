// Stand-in for the host platform's PolicyPeriodSummaryInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.ProducerCode;
import gw.pl.persistence.core.Key;
import java.util.Date;
import typekey.PolicyPeriodStatus;
import typekey.PolicyTermArchiveState;

public class PolicyPeriodSummaryInternal {
  public void setAccountNumber(String s) {
  }

  public void setBranchName(String s) {
  }

  public void setBranchNumber(Integer integer) {
  }

  public void setCancellationDate(Date date) {
  }

  public void setEditEffectiveDate(Date date) {
  }

  public void setInsuredDisplayName(String s) {
  }

  public void setJobID(Key key) {
  }

  public void setModelNumber(Integer integer) {
  }

  public void setPeriodEnd(Date date) {
  }

  public void setPeriodStart(Date date) {
  }

  public void setPolicyNumber(String s) {
  }

  public void setPolicyPeriodId(Key key) {
  }

  public void setPolicyTermArchiveState(PolicyTermArchiveState policyTermArchiveState) {
  }

  public void setProducerCodeOfRecord(ProducerCode producerCode) {
  }

  public void setProducerCodeOfService(ProducerCode producerCode) {
  }

  public void setProducerName(String s) {
  }

  public void setProductCode(String s) {
  }

  public void setStatus(PolicyPeriodStatus policyPeriodStatus) {
  }
}
