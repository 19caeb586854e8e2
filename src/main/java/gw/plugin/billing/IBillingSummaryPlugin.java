package gw.plugin.billing;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.lang.PublishInGosu;

/**
 * Plugin for querying billing information from a billing system.
 * See also {@link IBillingSystemPlugin}
 */
@PublishInGosu
public interface IBillingSummaryPlugin extends InternalPlugin {

  /**
   * Returns a small 'snapshot' for the accounts with the given ID.
   */
  public BillingAccountInfo[] retrieveAccountBillingSummaries(String accountNumber) ;

  /**
   * Returns a small 'snapshot' for the accounts with the given IDs.
   */
  public BillingAccountInfo[] retrieveAccountBillingSummaries(String[] accountNumbers) ;

  /**
   * Returns the period billing information for the given policy number and term number.
   */
  public BillingPeriodInfo retrievePolicyBillingSummary(String policyNumber, int termNumber) ;

  /**
   * Returns all available periods billing information for the given account.
   */
  public BillingPeriodInfo[] retrieveBillingPolicies(String accountNumber) ;

  /**
   * Returns the billing information for the periods billed to the given account.
   */
  public BillingPeriodInfo[] getPoliciesBilledToAccount(String accountNumber) ;

  /**
   * Returns the Invoices associated with the given account.
   */
  public BillingInvoiceInfo[] retrieveAccountInvoices(String accountNumber) ;

}
