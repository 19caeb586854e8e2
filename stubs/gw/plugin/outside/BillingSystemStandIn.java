// Stand-in for the outside billing system (IBillingSystemPlugin): keeps the accounts, policy periods, producers and payment instruments it is sent and answers from them and from the payment plans a deployment gives in config/outside/paymentplans.csv.
package gw.plugin.outside;

import entity.Account;
import entity.Contact;
import entity.Organization;
import entity.PaymentPlanSummary;
import entity.PolicyPeriod;
import entity.ProducerCode;

import gw.pl.currency.MonetaryAmount;
import gw.plugin.billing.AgencyBillPlanSummary;
import gw.plugin.billing.BillingAccountSearchCriteriaJava;
import gw.plugin.billing.BillingAccountSearchResult;
import gw.plugin.billing.BillingInvoiceStreamInfo;
import gw.plugin.billing.BillingPaymentInstrument;
import gw.plugin.billing.BillingPaymentsPreview;
import gw.plugin.billing.BillingUnappliedFundInfo;
import gw.plugin.billing.CommissionPlanSummary;
import gw.plugin.billing.IBillingSystemPlugin;
import gw.plugin.billing.InstallmentPlanData;
import gw.plugin.billing.PaymentPlanData;
import gw.plugin.billing.PaymentPreviewItem;
import gw.plugin.billing.PolicyPeriodBillingInfo;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import typekey.BillingLevel;
import typekey.BillingMethod;
import typekey.Currency;

/**
 * What the program sends is kept in memory: accounts by account number, policy periods by
 * "policy number:term number", producers by organization public ID, producer codes by code,
 * payment instruments by account number. Each payment plan record has BillingId, Name, Currency
 * (blank: any), DownPaymentPercent, NumberOfInstallments, InvoiceFrequency, ReportingPlan and
 * InstallmentsPlan columns. A plan's down payment is that percent of the period's total cost, the
 * rest is split evenly over its installments, due a month apart from the period start.
 */
public class BillingSystemStandIn implements IBillingSystemPlugin {
  static final Map<String, Map<String, Object>> ACCOUNTS = new LinkedHashMap<>();
  static final Map<String, Map<String, Object>> PERIODS = new LinkedHashMap<>();
  static final Map<String, Map<String, Object>> PRODUCERS = new LinkedHashMap<>();
  static final Map<String, Map<String, Object>> PRODUCER_CODES = new LinkedHashMap<>();
  static final Map<String, List<BillingPaymentInstrument>> INSTRUMENTS = new LinkedHashMap<>();


  static String periodKey(String policyNumber, Object termNumber) {
    return policyNumber + ":" + termNumber;
  }

  private static Map<String, Object> period(String policyNumber, PolicyPeriod period) {
    Map<String, Object> kept = PERIODS.get(periodKey(policyNumber, period.getTermNumber()));
    if (kept == null) {
      throw new IllegalArgumentException("Billing has no policy period " + periodKey(policyNumber, period.getTermNumber()));
    }
    return kept;
  }

  @Override
  public BillingAccountSearchResult[] searchForAccounts(BillingAccountSearchCriteriaJava searchCriteria, Integer maxSearchResults) {
    // The search criteria are ignored: every kept account is returned in the order it was sent,
    // cut at maxSearchResults when that is given, where a billing system would return only the
    // accounts matching the criteria.
    return ACCOUNTS.values().stream().limit(maxSearchResults == null ? Long.MAX_VALUE : maxSearchResults)
        .map(account -> OutsideRecords.view(BillingAccountSearchResult.class, account, (m, args) -> false))
        .toArray(BillingAccountSearchResult[]::new);
  }

  @Override
  public BillingInvoiceStreamInfo[] getInvoiceStreams(String accountNumber, Currency currency, PaymentPlanData paymentPlan) {
    List<BillingInvoiceStreamInfo> streams = new ArrayList<>();
    for (Map<String, Object> period : PERIODS.values()) {
      if (accountNumber.equals(period.get("AccountNumber")) && period.get("InvoiceStream") != null) {
        Map<String, Object> stream = OutsideRecords.newRecord();
        stream.put("PublicID", period.get("InvoiceStream"));
        streams.add(OutsideRecords.view(BillingInvoiceStreamInfo.class, stream));
      }
    }
    return streams.toArray(new BillingInvoiceStreamInfo[0]);
  }

  @Override
  public BillingAccountSearchResult[] getSubAccounts(String accountNumber) {
    return ACCOUNTS.values().stream().filter(account -> accountNumber.equals(account.get("ParentAccountNumber")))
        .map(account -> OutsideRecords.view(BillingAccountSearchResult.class, account, (m, args) -> false))
        .toArray(BillingAccountSearchResult[]::new);
  }

  @Override
  public BillingAccountSearchResult[] getSubAccounts(String accountNumber, Currency currency) {
    // The currency argument is ignored here, so sub-accounts are returned whatever their currency.
    return getSubAccounts(accountNumber);
  }

  @Override
  public void transferPolicyPeriods(String sourceAccNumber, PolicyPeriod[] policyPeriods, String targetAccNumber) {
    for (PolicyPeriod policyPeriod : policyPeriods) {
      period(policyPeriod.getPolicyNumber(), policyPeriod).put("AccountNumber", targetAccNumber);
    }
  }

  @Override
  public boolean accountExists(String accountNumber) {
    return ACCOUNTS.containsKey(accountNumber);
  }

  @Override
  public String createAccount(Account account, String agencyBillPlanId) {
    Map<String, Object> kept = OutsideRecords.copy(account, "AccountNumber", "PreferredSettlementCurrency");
    kept.put("AccountName", account.getDisplayName());
    kept.put("Currency", account.getFieldValue("PreferredSettlementCurrency"));
    kept.put("AgencyBillPlanID", agencyBillPlanId);
    ACCOUNTS.put(account.getAccountNumber(), kept);
    return account.getAccountNumber();
  }

  @Override
  public BillingMethod[] getAvailableBillingMethods(String accountNumber, Currency currency) {
    // A fixed choice rather than one looked up from billing configuration: list bill is offered
    // only once the account has been sent, and direct and agency bill always; the currency is
    // ignored.
    return accountExists(accountNumber) ? new BillingMethod[] {BillingMethod.TC_DIRECTBILL, BillingMethod.TC_AGENCYBILL, BillingMethod.TC_LISTBILL}
        : new BillingMethod[] {BillingMethod.TC_DIRECTBILL, BillingMethod.TC_AGENCYBILL};
  }

  @Override
  public String createPolicyPeriod(PolicyPeriod period, String invoiceStreadId) {
    Map<String, Object> kept = OutsideRecords.copy(period, "PolicyNumber", "TermNumber", "PeriodStart", "PeriodEnd", "TotalCostRPT", "PublicID");
    kept.put("AccountNumber", period.getPolicy().getAccount().getAccountNumber());
    kept.put("InvoiceStream", invoiceStreadId);
    kept.put("Status", "Issued");
    PERIODS.put(periodKey(period.getPolicyNumber(), period.getTermNumber()), kept);
    return periodKey(period.getPolicyNumber(), period.getTermNumber());
  }

  @Override
  public PaymentPlanData[] retrieveAllPaymentPlans(PolicyPeriod period) {
    return retrieveAllPaymentPlans(null, null, period.getPreferredSettlementCurrency());
  }

  @Override
  public PaymentPlanData[] retrieveAllPaymentPlans(BillingMethod billingMethod, String accountNumber, Currency currency) {
    List<PaymentPlanData> plans = new ArrayList<>();
    for (Map<String, Object> record : OutsideRecords.load("paymentplans")) {
      if (record.get("Currency") == null || currency == null || currency.getCode().equals(record.get("Currency"))) {
        Map<String, Object> values = OutsideRecords.newRecord();
        values.putAll(record);
        plans.add(OutsideRecords.view(InstallmentPlanData.class, values, (method, args) -> planMethod(values, method, args)));
      }
    }
    return plans.toArray(new PaymentPlanData[0]);
  }

  private static Object planMethod(Map<String, Object> values, Method method, Object[] args) {
    switch (method.getName()) {
      case "isSameBillingPaymentPlan":
        Object other = args[0];
        return other instanceof PaymentPlanSummary ? values.get("BillingId").equals(((PaymentPlanSummary) other).getFieldValue("BillingId"))
            : values.get("BillingId").equals(((PaymentPlanData) other).getBillingId());
      case "createPaymentPlanSummary":
        PaymentPlanSummary summary = new PaymentPlanSummary();
        ((gw.pl.persistence.core.Bundle) args[0]).add(summary);
        summary.setFieldValue("BillingId", values.get("BillingId"));
        summary.setFieldValue("Name", values.get("Name"));
        return summary;
      case "populateFromPaymentPlanSummary":
        values.put("BillingId", ((PaymentPlanSummary) args[0]).getFieldValue("BillingId"));
        values.put("Name", ((PaymentPlanSummary) args[0]).getFieldValue("Name"));
        return null;
      default:
        throw new UnsupportedOperationException(method.getName());
    }
  }

  @Override
  public CommissionPlanSummary[] retrieveAllCommissionPlans() {
    // Always an empty array; no commission plans are ever offered.
    return new CommissionPlanSummary[0];
  }

  @Override
  public String createProducerCode(ProducerCode producerCode, String organizationPublicID) {
    if (!PRODUCERS.containsKey(organizationPublicID)) {
      throw new IllegalArgumentException("Billing has no producer " + organizationPublicID);
    }
    Map<String, Object> kept = OutsideRecords.copy(producerCode, "Code", "PublicID");
    kept.put("Producer", organizationPublicID);
    PRODUCER_CODES.put(String.valueOf(producerCode.getFieldValue("Code")), kept);
    return String.valueOf(producerCode.getFieldValue("Code"));
  }

  @Override
  public BillingPaymentsPreview retrieveInstallmentsPlanPreview(PolicyPeriod period, PaymentPlanData paymentPlan) {
    InstallmentPlanData plan = (InstallmentPlanData) paymentPlan;
    setDownPaymentInstallmentTotalForAllInstallmentsPlans(period, new PaymentPlanData[] {plan});
    List<PaymentPreviewItem> items = new ArrayList<>();
    Calendar due = Calendar.getInstance();
    due.setTime(period.getPeriodStart());
    items.add(new PaymentPreviewItem(due.getTime(), due.getTime(), plan.getDownPayment(), "DownPayment", null));
    for (int i = 0; i < plan.getNumberOfInstallments(); i++) {
      due.add(Calendar.MONTH, 1);
      items.add(new PaymentPreviewItem(due.getTime(), due.getTime(), plan.getInstallment(), "Installment", null));
    }
    return new BillingPaymentsPreview(false, items.toArray(new PaymentPreviewItem[0]));
  }

  private void changeStatus(PolicyPeriod period, String policyNumber, String status) {
    Map<String, Object> kept = PERIODS.get(periodKey(policyNumber, period.getTermNumber()));
    if (kept == null) {
      kept = OutsideRecords.copy(period, "PolicyNumber", "TermNumber", "PeriodStart", "PeriodEnd", "PublicID");
      kept.put("AccountNumber", period.getPolicy().getAccount().getAccountNumber());
      PERIODS.put(periodKey(policyNumber, period.getTermNumber()), kept);
    }
    kept.put("TotalCostRPT", period.getTotalCostRPT());
    kept.put("Status", status);
  }

  @Override
  public void cancelPolicyPeriod(PolicyPeriod period, String policyNumber) {
    changeStatus(period, policyNumber, "Canceled");
  }

  @Override
  public void issuePolicyChange(PolicyPeriod period, String policyNumber) {
    changeStatus(period, policyNumber, "Changed");
  }

  @Override
  public void issueReinstatement(PolicyPeriod period, String policyNumber) {
    changeStatus(period, policyNumber, "Reinstated");
  }

  @Override
  public void renewPolicyPeriod(PolicyPeriod period, String policyNumber) {
    changeStatus(period, policyNumber, "Renewed");
  }

  @Override
  public void rewritePolicyPeriod(PolicyPeriod period, String targetAccountNumber) {
    changeStatus(period, period.getPolicyNumber(), "Rewritten");
    PERIODS.get(periodKey(period.getPolicyNumber(), period.getTermNumber())).put("AccountNumber", targetAccountNumber);
  }

  @Override
  public void issueFinalAudit(PolicyPeriod period, String policyNumber) {
    changeStatus(period, policyNumber, "FinalAuditIssued");
  }

  @Override
  public void issuePremiumReport(PolicyPeriod period, String policyNumber) {
    changeStatus(period, policyNumber, "PremiumReportIssued");
  }

  @Override
  public AgencyBillPlanSummary[] retrieveAllAgencyBillPlans() {
    // Always an empty array; no agency bill plans are ever offered.
    return new AgencyBillPlanSummary[0];
  }

  @Override
  public String createProducer(Organization organization, String parentOrgPublicID) {
    Map<String, Object> kept = OutsideRecords.copy(organization, "Name", "PublicID");
    kept.put("Parent", parentOrgPublicID);
    PRODUCERS.put(organization.getPublicID(), kept);
    return organization.getPublicID();
  }

  @Override
  public boolean producerExists(String organizationPublicID) {
    return PRODUCERS.containsKey(organizationPublicID);
  }

  @Override
  public void syncProducerCode(ProducerCode producerCode) {
    Map<String, Object> kept = PRODUCER_CODES.get(String.valueOf(producerCode.getFieldValue("Code")));
    if (kept != null) {
      kept.putAll(OutsideRecords.copy(producerCode, "Code", "PublicID"));
    }
  }

  @Override
  public void updateProducerCode(ProducerCode producerCode, String organizationPublicID) {
    createProducerCode(producerCode, organizationPublicID);
  }

  @Override
  public void syncOrganization(Organization organization) {
    if (producerExists(organization.getPublicID())) {
      PRODUCERS.get(organization.getPublicID()).putAll(OutsideRecords.copy(organization, "Name"));
    }
  }

  @Override
  public void updateProducer(Organization organization, String parentOrgPublicID) {
    createProducer(organization, parentOrgPublicID);
  }

  @Override
  public void updateAccount(Account account, String accountNumber) {
    Map<String, Object> kept = ACCOUNTS.get(accountNumber);
    if (kept == null) {
      throw new IllegalArgumentException("Billing has no account " + accountNumber);
    }
    kept.put("AccountName", account.getDisplayName());
  }

  @Override
  public void updateContact(Contact contact, String accountNumber) {
    Map<String, Object> kept = ACCOUNTS.get(accountNumber);
    if (kept == null) {
      throw new IllegalArgumentException("Billing has no account " + accountNumber);
    }
    kept.put("PrimaryPayer", contact.getDisplayName());
  }

  @Override
  public void waiveFinalAudit(PolicyPeriod period, String policyNumber) {
    changeStatus(period, policyNumber, "FinalAuditWaived");
  }

  @Override
  public void scheduleFinalAudit(PolicyPeriod period, String existingPolicyNumber) {
    changeStatus(period, existingPolicyNumber, "FinalAuditScheduled");
  }

  @Override
  public PolicyPeriodBillingInfo getPeriodInfo(PolicyPeriod period) {
    Map<String, Object> kept = PERIODS.get(periodKey(period.getPolicyNumber(), period.getTermNumber()));
    if (kept == null) {
      return null;
    }
    // Only the invoice stream code is filled in; no other billing information about the period is
    // given back.
    PolicyPeriodBillingInfo info = new PolicyPeriodBillingInfo();
    info.setInvoiceStreamCode((String) kept.get("InvoiceStream"));
    return info;
  }

  @Override
  public void setDownPaymentInstallmentTotalForAllInstallmentsPlans(PolicyPeriod period, PaymentPlanData[] paymentPlans) {
    MonetaryAmount total = period.getTotalCostRPT();
    for (PaymentPlanData plan : paymentPlans) {
      if (total == null || !(plan instanceof InstallmentPlanData) || !OutsideRecords.isView(plan) || plan.isReportingPlan()) {
        continue;
      }
      InstallmentPlanData installmentPlan = (InstallmentPlanData) plan;
      BigDecimal percent = (BigDecimal) OutsideRecords.convert(OutsideRecords.valuesOf(plan).get("DownPaymentPercent"), BigDecimal.class);
      MonetaryAmount downPayment = total.multiply(percent.movePointLeft(2)).setScale(2, RoundingMode.HALF_UP);
      int installments = installmentPlan.getNumberOfInstallments();
      MonetaryAmount installment = installments == 0 ? downPayment.subtract(downPayment)
          : total.subtract(downPayment).divide(BigDecimal.valueOf(installments), RoundingMode.HALF_UP);
      Map<String, Object> values = OutsideRecords.valuesOf(plan);
      values.put("DownPayment", downPayment);
      values.put("Installment", installment);
      values.put("Total", total);
    }
  }

  @Override
  public BillingPaymentInstrument[] getExistingPaymentInstruments(String acctPublicId, Currency curr) {
    // The currency argument is ignored, so instruments of every currency kept under this key are
    // returned.
    return INSTRUMENTS.getOrDefault(acctPublicId, List.of()).toArray(new BillingPaymentInstrument[0]);
  }

  @Override
  public BillingPaymentInstrument addPaymentInstrumentTo(String accountNumber, Currency curr, BillingPaymentInstrument paymentInstrument) {
    INSTRUMENTS.computeIfAbsent(accountNumber, a -> new ArrayList<>()).add(paymentInstrument);
    return paymentInstrument;
  }

  @Override
  public void updatePolicyPeriodTermConfirmed(String policyNumber, int termNumber, boolean confirmed) {
    Map<String, Object> kept = PERIODS.get(periodKey(policyNumber, termNumber));
    if (kept == null) {
      throw new IllegalArgumentException("Billing has no policy period " + periodKey(policyNumber, termNumber));
    }
    kept.put("TermConfirmed", confirmed);
  }

  @Override
  public BillingUnappliedFundInfo[] retrieveAccountUnappliedFunds(String accountNumber, Currency currency) {
    // Always an empty array; no unapplied funds are ever reported for any account or currency.
    return new BillingUnappliedFundInfo[0];
  }

  @Override
  public boolean supportsSpecialHandlingForChangeInCost() {
    // A fixed answer: changes in cost never get special handling from this billing system.
    return false;
  }

  @Override
  public BillingLevel getBillingLevel(String accountNumber) {
    Map<String, Object> kept = ACCOUNTS.get(accountNumber);
    return kept == null ? null : (BillingLevel) OutsideRecords.convert(kept.get("BillingLevel"), BillingLevel.class);
  }
}
