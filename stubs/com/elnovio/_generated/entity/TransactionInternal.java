// Stand-in for the host platform's TransactionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Cost;
import entity.PolicyPeriod;
import gw.api.domain.financials.TransactionAdapter;
import gw.pl.currency.MonetaryAmount;
import java.util.Date;

public class TransactionInternal implements TransactionAdapter {
  public Cost getCost() {
    return null;
  }

  public void setAmount(MonetaryAmount monetaryAmount) {
  }

  public void setEffDate(Date date) {
  }

  public void setExpDate(Date date) {
  }

  public void setPostedAndWrittenDate(Date date, PolicyPeriod policyPeriod) {
  }

  public void setPostedDate(Date date) {
  }

  public void setWrittenDate(Date date) {
  }
}
