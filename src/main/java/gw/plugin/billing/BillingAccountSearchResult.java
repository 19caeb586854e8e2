package gw.plugin.billing;

import gw.lang.PublishInGosu;

import typekey.Currency;

/**
 * Result of an account search
 */
@PublishInGosu
public interface BillingAccountSearchResult {

  /**
   * Returns the billing system account number
   */
  public String getAccountNumber() ;

  /**
   * Returns the name of the account
   */
  public String getAccountName() ;

  /**
   * The kanji form of getAccountName, matching BillingAccountInfo.getAccountNameKanji.
   */
  public String getAccountNameKanji();

  /**
   * Returns the name of the primary payer of the account or null if there is no primary payer.
   */
  public String getPrimaryPayer() ;

  /**
   * Returns true if the given currency is currently list billed on the account.
   */
  public boolean isListBill(Currency tCurrency) ;

  /**
   * A single currency per result, whereas isListBill is asked about one currency at a time.
   */
  public Currency getCurrency() ;
}
