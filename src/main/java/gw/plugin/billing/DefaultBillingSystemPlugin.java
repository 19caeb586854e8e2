package gw.plugin.billing;

import entity.Account;
import entity.Contact;
import entity.Organization;
import entity.PolicyPeriod;
import entity.ProducerCode;

import typekey.BillingLevel;
import typekey.BillingMethod;
import typekey.Currency;

/**
 * The billing system plugin used when no billing system is connected. Nothing is known to
 * billing: searches and look-ups find no accounts, plans, instruments, funds, producers or billing
 * info, and no billing method is available. Anything that would hand work or money to billing
 * (creating accounts, policies or producers, issuing transactions, previews, payment instruments,
 * installment amounts) is refused.
 */
public class DefaultBillingSystemPlugin implements IBillingSystemPlugin {
  static final String NO_BILLING_SYSTEM = "No billing system is connected";

  @Override
  public BillingAccountSearchResult[] searchForAccounts(BillingAccountSearchCriteriaJava searchCriteria, Integer maxSearchResults) {
    return new BillingAccountSearchResult[0];
  }

  @Override
  public BillingInvoiceStreamInfo[] getInvoiceStreams(String accountNumber, Currency currency, PaymentPlanData paymentPlan) {
    return new BillingInvoiceStreamInfo[0];
  }

  @Override
  public BillingAccountSearchResult[] getSubAccounts(String accountNumber) {
    return new BillingAccountSearchResult[0];
  }

  @Override
  public BillingAccountSearchResult[] getSubAccounts(String accountNumber, Currency currency) {
    return new BillingAccountSearchResult[0];
  }

  @Override
  public void transferPolicyPeriods(String sourceAccNumber, PolicyPeriod[] policyPeriods, String targetAccNumber) {
    throw refused();
  }

  @Override
  public boolean accountExists(String accountNumber) {
    return false;
  }

  @Override
  public String createAccount(Account account, String agencyBillPlanId) {
    throw refused();
  }

  @Override
  public BillingMethod[] getAvailableBillingMethods(String accountNumber, Currency currency) {
    return new BillingMethod[0];
  }

  @Override
  public String createPolicyPeriod(PolicyPeriod period, String invoiceStreadId) {
    throw refused();
  }

  @Override
  public PaymentPlanData[] retrieveAllPaymentPlans(PolicyPeriod period) {
    return new PaymentPlanData[0];
  }

  @Override
  public PaymentPlanData[] retrieveAllPaymentPlans(BillingMethod billingMethod, String accountNumber, Currency currency) {
    return new PaymentPlanData[0];
  }

  @Override
  public CommissionPlanSummary[] retrieveAllCommissionPlans() {
    return new CommissionPlanSummary[0];
  }

  @Override
  public String createProducerCode(ProducerCode producerCode, String organizationPublicID) {
    throw refused();
  }

  @Override
  public BillingPaymentsPreview retrieveInstallmentsPlanPreview(PolicyPeriod period, PaymentPlanData paymentPlan) {
    throw refused();
  }

  @Override
  public void cancelPolicyPeriod(PolicyPeriod period, String policyNumber) {
    throw refused();
  }

  @Override
  public void issuePolicyChange(PolicyPeriod period, String policyNumber) {
    throw refused();
  }

  @Override
  public void issueReinstatement(PolicyPeriod period, String policyNumber) {
    throw refused();
  }

  @Override
  public void renewPolicyPeriod(PolicyPeriod period, String policyNumber) {
    throw refused();
  }

  @Override
  public void rewritePolicyPeriod(PolicyPeriod period, String targetAccountNumber) {
    throw refused();
  }

  @Override
  public void issueFinalAudit(PolicyPeriod period, String policyNumber) {
    throw refused();
  }

  @Override
  public void issuePremiumReport(PolicyPeriod period, String policyNumber) {
    throw refused();
  }

  @Override
  public AgencyBillPlanSummary[] retrieveAllAgencyBillPlans() {
    return new AgencyBillPlanSummary[0];
  }

  @Override
  public String createProducer(Organization organization, String parentOrgPublicID) {
    throw refused();
  }

  @Override
  public boolean producerExists(String organizationPublicID) {
    return false;
  }

  @Override
  public void syncProducerCode(ProducerCode producerCode) {
    throw refused();
  }

  @Override
  public void updateProducerCode(ProducerCode producerCode, String organizationPublicID) {
    throw refused();
  }

  @Override
  public void syncOrganization(Organization organization) {
    throw refused();
  }

  @Override
  public void updateProducer(Organization organization, String parentOrgPublicID) {
    throw refused();
  }

  @Override
  public void updateAccount(Account account, String accountNumber) {
    throw refused();
  }

  @Override
  public void updateContact(Contact contact, String accountNumber) {
    throw refused();
  }

  @Override
  public void waiveFinalAudit(PolicyPeriod period, String policyNumber) {
    throw refused();
  }

  @Override
  public void scheduleFinalAudit(PolicyPeriod period, String existingPolicyNumber) {
    throw refused();
  }

  @Override
  public PolicyPeriodBillingInfo getPeriodInfo(PolicyPeriod period) {
    return null;
  }

  @Override
  public void setDownPaymentInstallmentTotalForAllInstallmentsPlans(PolicyPeriod period, PaymentPlanData[] paymentPlans) {
    if (paymentPlans.length > 0) {
      throw refused();
    }
  }

  @Override
  public BillingPaymentInstrument[] getExistingPaymentInstruments(String acctPublicId, Currency curr) {
    return new BillingPaymentInstrument[0];
  }

  @Override
  public BillingPaymentInstrument addPaymentInstrumentTo(String accountNumber, Currency curr, BillingPaymentInstrument paymentInstrument) {
    throw refused();
  }

  @Override
  public void updatePolicyPeriodTermConfirmed(String policyNumber, int termNumber, boolean confirmed) {
    throw refused();
  }

  @Override
  public BillingUnappliedFundInfo[] retrieveAccountUnappliedFunds(String accountNumber, Currency currency) {
    return new BillingUnappliedFundInfo[0];
  }

  @Override
  public boolean supportsSpecialHandlingForChangeInCost() {
    return false;
  }

  @Override
  public BillingLevel getBillingLevel(String accountNumber) {
    return null;
  }

  private static IllegalStateException refused() {
    return new IllegalStateException(NO_BILLING_SYSTEM);
  }
}
