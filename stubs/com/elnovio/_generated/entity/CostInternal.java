// Stand-in for the host platform's CostInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Cost;
import entity.Coverable;
import entity.KeyableBean;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.Reinsurable;
import entity.Transaction;
import gw.api.domain.financials.CostAdapter;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;

/**
 * Every getter here returns null and isMatchingBean returns false, so the stub never yields a
 * clone, transaction, coverable, line or reinsurable and never matches a bean, unlike the
 * platform; only the setters store values.
 */
public class CostInternal extends com.elnovio.pl.persistence.code.StandInBean implements CostAdapter {
  public Cost cloneUntyped() {
    return null;
  }

  public Transaction createTransaction(PolicyPeriod policyPeriod) {
    return null;
  }

  public Coverable getCoverable() {
    return null;
  }

  public String getNameOfCoverable() {
    return null;
  }

  public PolicyLine getPolicyLine() {
    return null;
  }

  public Reinsurable getReinsurable() {
    return null;
  }

  public boolean isMatchingBean(KeyableBean keyableBean) {
    return false;
  }

  public void setActualAdjRate(BigDecimal bigDecimal) {
    ((entity.KeyableBean) this).setFieldValue("ActualAdjRate", bigDecimal);
  }

  public void setActualAmount(MonetaryAmount monetaryAmount) {
    ((entity.KeyableBean) this).setFieldValue("ActualAmount", monetaryAmount);
  }

  public void setActualBaseRate(BigDecimal bigDecimal) {
    ((entity.KeyableBean) this).setFieldValue("ActualBaseRate", bigDecimal);
  }

  public void setActualTermAmount(MonetaryAmount monetaryAmount) {
    ((entity.KeyableBean) this).setFieldValue("ActualTermAmount", monetaryAmount);
  }

  public void setFXRateConversionUsed(Boolean booleanValue) {
    ((entity.KeyableBean) this).setFieldValue("FXRateConversionUsed", booleanValue);
  }
}
