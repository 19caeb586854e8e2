// Stand-in for the host platform's TransactionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Cost;
import entity.PolicyPeriod;
import gw.api.domain.financials.TransactionAdapter;
import gw.pl.currency.MonetaryAmount;
import java.util.Date;

public class TransactionInternal extends com.elnovio.pl.persistence.code.StandInBean implements TransactionAdapter {
  public Cost getCost() {
    return (Cost) ((entity.KeyableBean) this).getFieldValue("Cost");
  }

  public void setAmount(MonetaryAmount monetaryAmount) {
    ((entity.KeyableBean) this).setFieldValue("Amount", monetaryAmount);
  }

  public void setEffDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("EffDate", date);
  }

  public void setExpDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("ExpDate", date);
  }

  public void setPostedAndWrittenDate(Date date, PolicyPeriod policyPeriod) {
    ((entity.KeyableBean) this).setFieldValue("PostedAndWrittenDate", policyPeriod);
  }

  public void setPostedDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("PostedDate", date);
  }

  public void setWrittenDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("WrittenDate", date);
  }
}
