/*
 * Read-only view of an invoice stream from the billing system, exposing its identity, schedule and
 * payment settings.
 */
package gw.plugin.billing;

import gw.lang.PublishInGosu;

import typekey.AccountPaymentMethod;
import typekey.BillingPeriodicity;

/**
 * Information about an invoice stream in the billing system.
 */
@PublishInGosu
public interface BillingInvoiceStreamInfo {

  public String getDescription() ;

  public String getPublicID() ;

  public String getDays() ;

  /**
   * Boxed Boolean, so callers must allow for null as well as true and false.
   */
  public Boolean getDueDateBilling() ;

  public BillingPeriodicity getInterval() ;

  public AccountPaymentMethod getPaymentMethod() ;

  public String getPaymentInstrumentName() ;
}
