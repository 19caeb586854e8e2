// Stand-in for the host platform's PolicyPeriodSummaryInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.ProducerCode;
import gw.pl.persistence.core.Key;
import java.util.Date;
import typekey.PolicyPeriodStatus;
import typekey.PolicyTermArchiveState;

public interface PolicyPeriodSummaryInternal {
  default void setAccountNumber(String s) {
    ((entity.KeyableBean) this).setFieldValue("AccountNumber", s);
  }

  default void setBranchName(String s) {
    ((entity.KeyableBean) this).setFieldValue("BranchName", s);
  }

  default void setBranchNumber(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("BranchNumber", integer);
  }

  default void setCancellationDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("CancellationDate", date);
  }

  default void setEditEffectiveDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("EditEffectiveDate", date);
  }

  default void setInsuredDisplayName(String s) {
    ((entity.KeyableBean) this).setFieldValue("InsuredDisplayName", s);
  }

  default void setJobID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("JobID", key);
  }

  default void setModelNumber(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("ModelNumber", integer);
  }

  default void setPeriodEnd(Date date) {
    ((entity.KeyableBean) this).setFieldValue("PeriodEnd", date);
  }

  default void setPeriodStart(Date date) {
    ((entity.KeyableBean) this).setFieldValue("PeriodStart", date);
  }

  default void setPolicyNumber(String s) {
    ((entity.KeyableBean) this).setFieldValue("PolicyNumber", s);
  }

  default void setPolicyPeriodId(Key key) {
    ((entity.KeyableBean) this).setFieldValue("PolicyPeriodId", key);
  }

  default void setPolicyTermArchiveState(PolicyTermArchiveState policyTermArchiveState) {
    ((entity.KeyableBean) this).setFieldValue("PolicyTermArchiveState", policyTermArchiveState);
  }

  default void setProducerCodeOfRecord(ProducerCode producerCode) {
    ((entity.KeyableBean) this).setFieldValue("ProducerCodeOfRecord", producerCode);
  }

  default void setProducerCodeOfService(ProducerCode producerCode) {
    ((entity.KeyableBean) this).setFieldValue("ProducerCodeOfService", producerCode);
  }

  default void setProducerName(String s) {
    ((entity.KeyableBean) this).setFieldValue("ProducerName", s);
  }

  default void setProductCode(String s) {
    ((entity.KeyableBean) this).setFieldValue("ProductCode", s);
  }

  default void setStatus(PolicyPeriodStatus policyPeriodStatus) {
    ((entity.KeyableBean) this).setFieldValue("Status", policyPeriodStatus);
  }
}
