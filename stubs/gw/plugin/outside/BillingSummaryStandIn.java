// Stand-in for the outside billing system's summaries (IBillingSummaryPlugin): answers from the accounts and policy periods the billing system stand-in was sent.
package gw.plugin.outside;

import gw.pl.currency.MonetaryAmount;
import gw.plugin.billing.BillingAccountInfo;
import gw.plugin.billing.BillingInvoiceInfo;
import gw.plugin.billing.BillingPeriodInfo;
import gw.plugin.billing.IBillingSummaryPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A policy period sent to billing is billed its total cost and nothing is paid yet, so all of it
 * stands unbilled; an account's unbilled total is that of its periods. No invoices are made.
 */
public class BillingSummaryStandIn implements IBillingSummaryPlugin {

  @Override
  public BillingAccountInfo[] retrieveAccountBillingSummaries(String accountNumber) {
    return retrieveAccountBillingSummaries(new String[] {accountNumber});
  }

  @Override
  public BillingAccountInfo[] retrieveAccountBillingSummaries(String[] accountNumbers) {
    List<BillingAccountInfo> summaries = new ArrayList<>();
    for (String accountNumber : accountNumbers) {
      Map<String, Object> account = BillingSystemStandIn.ACCOUNTS.get(accountNumber);
      if (account != null) {
        Map<String, Object> values = OutsideRecords.newRecord();
        values.putAll(account);
        MonetaryAmount unbilled = null;
        for (BillingPeriodInfo period : retrieveBillingPolicies(accountNumber)) {
          unbilled = unbilled == null ? period.getUnbilled() : unbilled.add(period.getUnbilled());
        }
        values.put("UnbilledTotal", unbilled);
        summaries.add(OutsideRecords.view(BillingAccountInfo.class, values));
      }
    }
    return summaries.toArray(new BillingAccountInfo[0]);
  }

  @Override
  public BillingPeriodInfo retrievePolicyBillingSummary(String policyNumber, int termNumber) {
    Map<String, Object> period = BillingSystemStandIn.PERIODS.get(BillingSystemStandIn.periodKey(policyNumber, termNumber));
    return period == null ? null : summary(period);
  }

  private static BillingPeriodInfo summary(Map<String, Object> period) {
    Map<String, Object> values = OutsideRecords.newRecord();
    values.putAll(period);
    values.put("EffectiveDate", period.get("PeriodStart"));
    values.put("ExpirationDate", period.get("PeriodEnd"));
    values.put("OwningAccount", period.get("AccountNumber"));
    values.put("TotalCharges", period.get("TotalCostRPT"));
    values.put("Unbilled", period.get("TotalCostRPT"));
    values.put("PCPolicyPublicID", period.get("PublicID"));
    values.put("Retrieved", Boolean.TRUE);
    return OutsideRecords.view(BillingPeriodInfo.class, values);
  }

  @Override
  public BillingPeriodInfo[] retrieveBillingPolicies(String accountNumber) {
    List<BillingPeriodInfo> periods = new ArrayList<>();
    for (Map<String, Object> period : BillingSystemStandIn.PERIODS.values()) {
      if (accountNumber.equals(period.get("AccountNumber"))) {
        periods.add(summary(period));
      }
    }
    return periods.toArray(new BillingPeriodInfo[0]);
  }

  @Override
  public BillingPeriodInfo[] getPoliciesBilledToAccount(String accountNumber) {
    return retrieveBillingPolicies(accountNumber);
  }

  @Override
  public BillingInvoiceInfo[] retrieveAccountInvoices(String accountNumber) {
    // Always an empty array: no invoices are ever made or returned, whereas this plugin method is
    // meant to return the account's invoices from the billing system.
    return new BillingInvoiceInfo[0];
  }
}
