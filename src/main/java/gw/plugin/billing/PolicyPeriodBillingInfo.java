package gw.plugin.billing;

import typekey.BillingMethod;

/**
 * This class is a DTO designed for use in the spec of the getPolicyPeriodBillingInfo method of the IBillingSystemPlugin.
 */
public class PolicyPeriodBillingInfo {

  /**
   * All four fields start null and the setters store values as given, with no checks between them.
   */
  private String _PaymentPlanID;
  private BillingMethod _BillingMethod;
  private String _AltBillingAccountNumber;
  private String _InvoiceStreamCode;

  /**
   * @return The unique ID/key for an alternate billing instance number connected to the policy. This can be different from the
   * {@link #getInvoiceStreamCode InvoiceStreamCode}.
   *
   * The meaning of this field is determined by the billing system plugin.
   */
  public String getAltBillingAccountNumber() {
    return _AltBillingAccountNumber;
  }

  /**
   * Not tied to the invoice stream code; either may be set without the other.
   */
  public void setAltBillingAccountNumber(String altBillingAccountNumber) {
    _AltBillingAccountNumber = altBillingAccountNumber;
  }

  /**
   * @return The unique ID/key of the invoice stream belonging to the payer account. This is the invoice stream that you pay.
   */
  public String getInvoiceStreamCode() {
    return _InvoiceStreamCode;
  }

  public void setInvoiceStreamCode(String invoiceStreamCode) {
    _InvoiceStreamCode = invoiceStreamCode;
  }

  /**
   * @return The ID/key of an associated {@link PaymentPlanTypeInfo payment plan}. This field is returned only when the {@link #getBillingMethod BillingMethod} is Agency or
   * {@link typekey.BillingMethod#TC_LISTBILL List bill}.
   */
  public String getPaymentPlanID() {
    return _PaymentPlanID;
  }

  /**
   * Accepted whatever the billing method is; nothing here restricts it to Agency or List bill.
   */
  public void setPaymentPlanID(String paymentPlanID) {
    _PaymentPlanID = paymentPlanID;
  }

  /**
   * @return The {@link typekey.BillingMethod} for this policy.
   */
  public BillingMethod getBillingMethod() {
    return _BillingMethod;
  }

  /**
   * Changing the method does not clear a payment plan ID already set.
   */
  public void setBillingMethod(BillingMethod billingMethod) {
    _BillingMethod = billingMethod;
  }
}
