/*
 * Extends the base payment plan data with the amounts, fee breakdown, invoice frequency and
 * installment count of an installments plan.
 */
package gw.plugin.billing;

import gw.pl.currency.MonetaryAmount;

import typekey.BillingPeriodicity;

/**
 * Values returned by the billing system for an installments plan.
 */
public interface InstallmentPlanData extends PaymentPlanData {
  public MonetaryAmount getDownPayment();

  public MonetaryAmount getInstallment();

  public MonetaryAmount getTotal();

  public BillingPeriodicity getInvoiceFrequency();

  public MonetaryAmount getFee();

  public MonetaryAmount getOneTimeFee();

  public MonetaryAmount getTax();

  public MonetaryAmount getTotalFees();

  /**
   * Boxed Integer, so the count may be null.
   */
  public Integer getNumberOfInstallments();

}
