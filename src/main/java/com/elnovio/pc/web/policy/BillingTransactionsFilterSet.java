/*
 * Offers two filters for a policy period's billing transactions: one that passes every transaction
 * and one that passes only transactions recorded between the period's start and end.
 * getFilterOptions builds both on each call, and the date range is fixed from the period when the
 * filter is created.
 */
package com.elnovio.pc.web.policy;

import com.elnovio.pl.system.filters.AllTableFilter;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.DisplayableTableFilter;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.PolicyPeriod;

import gw.plugin.billing.BillingTransaction;

import java.util.Date;

public class BillingTransactionsFilterSet {
  public BeanBasedQueryFilter[] getFilterOptions(PolicyPeriod policyPeriod) {
    return new BeanBasedQueryFilter[] {new AllTransactions(), new PolicyPeriodDateRange(policyPeriod)};
  }

  public static class AllTransactions extends AllTableFilter {
    protected AllTransactions() {
      super(new DisplayKey("Java.Billing.Transactions.Filter.All"));
    }
  }

  public static class WithinDateRange extends DisplayableTableFilter {
    Date _beginDate;
    Date _endDate;

    protected WithinDateRange(DisplayKey key, Date beginDate, Date endDate) {
      super(key);
      _beginDate = beginDate;
      _endDate = endDate;
    }

    /**
     * The object must be a BillingTransaction or the cast fails. Both bounds are inclusive, so a
     * transaction recorded at exactly the begin or end instant passes.
     */
    public boolean applyFilter(Object obj) {
      BillingTransaction tx = (BillingTransaction) obj;
      Date dateRecorded = tx.getDateRecorded();
      return _beginDate.compareTo(dateRecorded) <= 0 && _endDate.compareTo(dateRecorded) >= 0;
    }
  }

  public static class PolicyPeriodDateRange extends WithinDateRange {
    protected PolicyPeriodDateRange(PolicyPeriod policyPeriod) {
      super(new DisplayKey("Java.Billing.Transactions.Filter.PolicyPeriod"), policyPeriod.getPeriodStart(), policyPeriod.getPeriodEnd());
    }
  }

}
