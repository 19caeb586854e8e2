package gw.plugin.billing;

import entity.PaymentPlanSummary;

import gw.pl.persistence.core.Bundle;

import typekey.AccountPaymentMethod;
import typekey.BillDateOrDueDateBilling;

/**
 * Base interface for payment plan data from the billing system.
 */
public interface PaymentPlanData {
  public String getName() ;

  public String getBillingId();

  /**
   * Creates the PaymentPlanSummary instance for this payment plan in the given bundle.
   */
  public PaymentPlanSummary createPaymentPlanSummary(Bundle bundle) ;

  public String getNotes() ;

  /**
   * The counterpart of createPaymentPlanSummary: it fills this object from an existing summary.
   */
  public void populateFromPaymentPlanSummary(PaymentPlanSummary summary) ;

  public AccountPaymentMethod[] getAllowedPaymentMethods() ;

  /**
   * Tests if the properties of this PaymentPlanData equal those of the given PaymentPlanSummary.
   */
  public boolean isSameBillingPaymentPlan(PaymentPlanSummary paymentPlanSummary) ;

  /**
   * Tests if the properties of this PaymentPlanData equal those of the given other PaymentPlanData.
   */
  public boolean isSameBillingPaymentPlan(PaymentPlanData otherPaymentPlanData) ;

  public boolean isReportingPlan() ;

   /**
    * Nothing here makes this flag exclusive of isReportingPlan.
    */
   public boolean isInstallmentsPlan() ;
   public BillDateOrDueDateBilling getBillDateOrDueDateBilling() ;

}
