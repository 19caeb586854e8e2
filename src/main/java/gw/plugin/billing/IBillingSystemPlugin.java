package gw.plugin.billing;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Account;
import entity.Contact;
import entity.Organization;
import entity.PolicyPeriod;
import entity.ProducerCode;

import gw.lang.PublishInGosu;

import typekey.BillingLevel;
import typekey.BillingMethod;
import typekey.Currency;

/**
 * Plugin for handling billing operations through a billing system.
 */
@PublishInGosu
public interface IBillingSystemPlugin extends InternalPlugin {

  /**
   * Returns the accounts that match the search criteria.
   *
   * @param  searchCriteria the search criteria
   * @param  maxSearchResults the maximum number of search results to return
   * @return the accounts that match the search criteria
   */
  public BillingAccountSearchResult[] searchForAccounts(BillingAccountSearchCriteriaJava searchCriteria, Integer maxSearchResults) ;

  /**
   * Returns the invoice streams that could be used for the given account.
   *
   * @param  accountNumber the account number
   * @param  currency the currency
   * @param  paymentPlan the payment plan
   * @return the invoice streams that could be used for the given account
   */
  public BillingInvoiceStreamInfo[] getInvoiceStreams(String accountNumber, Currency currency, PaymentPlanData paymentPlan) ;

  /**
   * Returns the sub-accounts of the given account.
   *
   * @param  accountNumber for which we want to get sub-accounts
   */
  public BillingAccountSearchResult[] getSubAccounts(String accountNumber);

  /**
   * Returns the sub-accounts of the given account and currency.
   *
   * @param  accountNumber for which we want to get sub-accounts
   * @param  currency the currency
   */
  public BillingAccountSearchResult[] getSubAccounts(String accountNumber, Currency currency);

  /**
   * Transfers the given policy periods from one account to another.
   *
   * @param  sourceAccNumber the account to transfer from
   * @param  policyPeriods the policy periods to transfer
   * @param  targetAccNumber the account to transfer to
   */
  public void transferPolicyPeriods(String sourceAccNumber, PolicyPeriod[] policyPeriods, String targetAccNumber);

  /**
   * Returns whether an account already exists in the billing system.
   *
   * @param  accountNumber the account number to check
   * @return whether an account already exists in the billing system
   */
  public boolean accountExists(String accountNumber) ;

  /**
   * Creates an account in the billing system.
   *
   * @param  account the account to create
   * @param  agencyBillPlanId the public id of the agency bill plan to use
   * @return the account number of the created account
   */
  public String createAccount(Account account, String agencyBillPlanId) ;

  /**
   * Retrieves the available billing methods for the given account and currency
   */
  public BillingMethod[] getAvailableBillingMethods(String accountNumber, Currency currency) ;

  /**
   * @param  period the period to create in the billing system
   * @param  invoiceStreadId the public id of the invoice stream that the period should be billed to
   * @return the policy number used in the billing system for the period
   */
  public String createPolicyPeriod(PolicyPeriod period, String invoiceStreadId) ;

  /**
   * Retrieves all PaymentPlanData instances for the given period.
   */
  public PaymentPlanData[] retrieveAllPaymentPlans(PolicyPeriod period) ;

  /**
   * Retrieves all PaymentPlanData instances for the given billing method, account, and currency
   */
  public PaymentPlanData[] retrieveAllPaymentPlans(BillingMethod billingMethod, String accountNumber, Currency currency) ;

  /**
   * Retrieves all commission plans
   */
  public CommissionPlanSummary[] retrieveAllCommissionPlans() ;

  /**
   * Creates the given Producer Code associated with the given organization.
   */
  public String createProducerCode(ProducerCode producerCode, String organizationPublicID) ;

  /**
   * Only the preview items come through the BillingPaymentsPreview constructor. The changed items
   * and other-policy invoices stay null unless the implementation sets them.
   */
  public BillingPaymentsPreview retrieveInstallmentsPlanPreview(PolicyPeriod period, PaymentPlanData paymentPlan) ;

  /*
   * Submits a policy period cancellation to the billing system
   */
  public void cancelPolicyPeriod(PolicyPeriod period, String policyNumber);

  /**
   * Like cancelPolicyPeriod, this and the reinstatement and renewal calls take the period plus a
   * policy number.
   */
  public void issuePolicyChange(PolicyPeriod period, String policyNumber);

  public void issueReinstatement(PolicyPeriod period, String policyNumber);

  public void renewPolicyPeriod(PolicyPeriod period, String policyNumber);

  /**
   * Rewrites a period.
   */
  public void rewritePolicyPeriod(PolicyPeriod period, String targetAccountNumber);

  /**
   * Takes the same period and policy number pair as the issue calls; waiveFinalAudit and
   * issuePremiumReport do too.
   */
  public void issueFinalAudit(PolicyPeriod period, String policyNumber);

  public void issuePremiumReport(PolicyPeriod period, String policyNumber);

  /**
   * Retrieves all AgencyBillPlanSummary instances.
   */
  public AgencyBillPlanSummary[]  retrieveAllAgencyBillPlans() ;

  /**
   * The parent is named by its public ID, the same kind of key producerExists takes for an
   * organization.
   */
  public String createProducer(Organization organization, String parentOrgPublicID);

  public boolean producerExists(String organizationPublicID);

  /**
   * Takes only the entity, unlike updateProducerCode, which also takes an organization public ID.
   */
  public void syncProducerCode(ProducerCode producerCode);

  public void updateProducerCode(ProducerCode producerCode, String organizationPublicID);

  /**
   * Takes only the organization, unlike updateProducer, which also takes a parent organization
   * public ID.
   */
  public void syncOrganization(Organization organization);

  public void updateProducer(Organization organization, String parentOrgPublicID);

  /**
   * The account number is passed separately from the Account entity, and updateContact follows the
   * same pattern.
   */
  public void updateAccount(Account account, String accountNumber);

  public void updateContact(Contact contact, String accountNumber);

  public void waiveFinalAudit(PolicyPeriod period, String policyNumber);

  /**
   * The parameter is named for a policy number that already exists, unlike the plain policy number
   * the other audit calls take.
   */
  public void scheduleFinalAudit(PolicyPeriod period, String existingPolicyNumber);

  /**
   * Returns PolicyPeriodBillingInfo, not the BillingPeriodInfo that the summary plugin returns.
   */
  public PolicyPeriodBillingInfo getPeriodInfo(PolicyPeriod period);

  /**
   * Sets the down payment, installment and total amounts of the given installments plans for the given period
   */
  public void setDownPaymentInstallmentTotalForAllInstallmentsPlans(PolicyPeriod period, PaymentPlanData[] paymentPlans);

  /**
   * Retrieves the payment instruments that exist for the given account and currency.
   */
  public BillingPaymentInstrument[] getExistingPaymentInstruments(String acctPublicId, Currency curr);
  /**
   * Registers a new payment instrument on the account and returns it.
   */
  public BillingPaymentInstrument addPaymentInstrumentTo(String accountNumber, Currency curr,
                                                         BillingPaymentInstrument paymentInstrument);
  /**
   * Sets the confirmation status of the term with the specified policy number.
   */
  public void updatePolicyPeriodTermConfirmed(String policyNumber, int termNumber, boolean confirmed);

  /**
   * Retrieves a list of BillingUnappliedFundInfo instances which contain information about un-applied funds.
   */
  public BillingUnappliedFundInfo[] retrieveAccountUnappliedFunds(String accountNumber, Currency currency);

  /*
   * Returns whether or not the billing system supports "Special Handling For Change In Cost".
   */
  public boolean supportsSpecialHandlingForChangeInCost();

  /**
   * Returns the BillingLevel for the given account
   */
  public BillingLevel getBillingLevel(String accountNumber);
}
