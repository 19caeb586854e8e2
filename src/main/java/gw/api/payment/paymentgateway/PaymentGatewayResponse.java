/*
 * Read-only view of a payment gateway result: reference, message, token and amount as text, with
 * the transaction kind given both as a typekey and as boolean checks.
 */
package gw.api.payment.paymentgateway;

import typekey.PaymentTransactionType;

public interface PaymentGatewayResponse {
  String getResult();
  String getReferenceNumber();
  String getResponseMessage();
  /**
   * Amount is text here, unlike the BigDecimal amount in PaymentInformation.
   */
  String getAmount();
  String getToken();
  String getOriginalTransactionID();
  PaymentTransactionType getTransactionType();
  boolean getIsSaleTransaction();
  boolean getIsAuthorizationTransaction();
  boolean getIsInquiryTransaction();
  boolean getIsCreditTransaction();
  boolean getIsPaymentConfirmationTransaction();
  boolean getIsDataUploadTransaction();
  boolean getIsApprovedTransaction();
  boolean getIsVoidedTransaction();
}
