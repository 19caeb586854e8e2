package gw.plugin.billing;

import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

import typekey.Currency;

/**
 * Billing information from a billing system for a given account.
 */

@PublishInGosu public interface BillingAccountInfo {

  /*
   * The name of the account
   */
  public String getAccountName() ;

  /**
   * The kanji version of the account name if there is one.
   */
  public String getAccountNameKanji() ;

  /**
   * The total unpaid amount billed to the account.
   */
  public MonetaryAmount getBilledOutstandingTotal() ;

  /**
   * The current unpaid amount billed to the account.
   */
  public MonetaryAmount getBilledOutstandingCurrent() ;

  public MonetaryAmount getBilledOutstandingPastDue() ;

  public MonetaryAmount getUnbilledTotal() ;

  public MonetaryAmount getUnappliedFundsTotal();
  
  public MonetaryAmount getCollateralRequirement() ;

  public MonetaryAmount getCollateralHeld() ;

  public MonetaryAmount getCollateralChargesBilled() ;

  public MonetaryAmount getCollateralChargesPastDue() ;

  public MonetaryAmount getCollateralChargesUnbilled() ;

  /**
   * A primitive boolean, unlike BillingPeriodInfo.getDelinquent, so it cannot report an unknown
   * state as null.
   */
  public boolean getDelinquent() ;

  /**
   * The returned type has setters, so payment and invoice delivery methods can be changed through
   * it.
   */
  public BillingPaymentInfo  getBillingSettings() ;

  public BillingContactInfo  getPrimaryPayer() ;

  public Currency getBillingCurrency() ;

  public String getAccountNumber() ;

  public String getAccountCurrencyGroupOwner() ;
  
  public MonetaryAmount getPaid() ;

  public MonetaryAmount getWrittenOff() ;

  /** The date/time the next invoice is due */
  public Date getNextInvoicesDueDate() ;

  /** The next 1 or more invoices due for an account */
  public Invoice[] getNextInvoicesDue() ;

  public MoneyReceived getLastPaymentReceived() ;

  /**
   * A primitive int, so an implementation cannot signal an unknown count with null.
   */
  public int getDelinquenciesLast12Months() ;

  public String getBillingLevel() ;

  /**
   * The element type of getNextInvoicesDue; each entry pairs an amount with an invoice ID.
   */
  public interface Invoice {
    public MonetaryAmount getAmount() ;

    public String getInvoiceID() ;
  }

  /**
   * The type returned by getLastPaymentReceived.
   */
  public interface MoneyReceived {
    public Date getDate() ;

    public MonetaryAmount getAmount() ;

    public String getMoneyReceivedID() ;
  }


}
