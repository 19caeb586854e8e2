/*
 * Mutable holder for one payment transaction's details, with a getter and setter for each of nine
 * fields and nine string key constants. Most fields are strings or typekeys, plus a BigDecimal
 * amount and the policy period entity the payment concerns.
 */
package gw.api.payment.paymentgateway;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.math.BigDecimal;

import typekey.Currency;
import typekey.PaymentTransactionType;

/**
 * Payment transaction information
 */
@PublishInGosu
public interface PaymentInformation {
  /**
   * Some key names don't match the accessor names: AMOUNT and TRANSACTION_TYPE don't spell out
   * getTransactionAmount or getTransactionTypeCode, and SAVE_FOR_FUTURE_USE holds the shorter
   * saveForFuture, so match on the constant's value.
   */
  public static final String AMOUNT = "amount";
  public static final String CURRENCY = "currency";
  public static final String BILLING_ACCOUNT_NUMBER = "billingAccountNumber";
  public static final String CURRENT_PERIOD_ID = "currentPeriodID";
  public static final String PAYMENT_INSTRUMENT = "paymentInstrument";
  public static final String TRANSACTION_TYPE = "transactionType";
  public static final String SAVE_FOR_FUTURE_USE = "saveForFuture";
  public static final String TRANSACTION_ID = "transactionID";
  public static final String INTERNAL_PAYMENT_REFERENCE = "internalPaymentReference";

  BigDecimal getTransactionAmount();

  void setTransactionAmount(BigDecimal aTransactionAmount);

  Currency getTransactionCurrency();

  void setTransactionCurrency(Currency aTransactionCurrency);

  String getBillingAccountNumber();

  void setBillingAccountNumber(String aBillingAccountNumber);

  /**
   * The only entity-typed field; other identifiers, such as the billing account number, are plain
   * strings.
   */
  PolicyPeriod getPolicyPeriod();

  void setPolicyPeriod(PolicyPeriod aPolicyPeriod);

  String getPaymentInstrument();

  void setPaymentInstrument(String aPaymentInstrument);

  PaymentTransactionType getTransactionTypeCode();

  void setTransactionTypeCode(PaymentTransactionType aTransactionTypeCode);

  /**
   * Primitive boolean, so this flag has no null state, unlike a boxed Boolean.
   */
  boolean getSaveForFutureUse();

  void setSaveForFutureUse(boolean aSaveForFutureUse);

  String getTransactionID();

  void setTransactionID(String aTransactionID);

  String getInternalPaymentReference();

  void setInternalPaymentReference(String anInternalPaymentReference);
}
