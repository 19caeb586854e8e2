package gw.plugin.billing;

import gw.lang.PublishInGosu;

import typekey.AccountPaymentMethod;
import typekey.InvoiceDeliveryMethod;

/**
 * Information about the payment methods for an account as stored in the billing system.
 */
@PublishInGosu
public interface BillingPaymentInfo {

  public AccountPaymentMethod getPaymentMethod() ;

  /**
   * The only billing info type here with setters; both the payment method and the delivery method
   * can be changed.
   */
  public void setPaymentMethod(AccountPaymentMethod pm) ;

  public InvoiceDeliveryMethod getInvoiceDeliveryMethod();

  public void setInvoiceDeliveryMethod(InvoiceDeliveryMethod idm);
}
