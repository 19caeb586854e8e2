/*
 * Declares the payment gateway operations published to Gosu: requesting secure tokens, taking,
 * inquiring, refunding and verifying payments, redirecting the user, and mapping a silent post
 * HTTP request into a response that the approval and void checks accept.
 */
package gw.plugin.paymentgateway;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.api.payment.paymentgateway.PaymentGatewayResponse;
import gw.api.payment.paymentgateway.PaymentInformation;
import gw.api.payment.paymentgateway.PaymentInstrumentDetails;
import gw.lang.PublishInGosu;

import javax.servlet.http.HttpServletRequest;

@PublishInGosu
public interface PaymentGatewayPlugin extends InternalPlugin {
  
  /**
   * Requests a secure token from the payment gateway for the given payment information.
   */
  public PaymentGatewayResponse requestSecureToken(PaymentInformation paymentInformation);

  public PaymentGatewayResponse takePaymentUsingPaymentInstrument(PaymentInformation paymentInformation);

  public PaymentGatewayResponse inquiryPaymentGatewayTransaction(String vendorTransactionID);
  
  /**
   * Looks up instrument details by the vendor transaction identifier, the same key that
   * inquiryPaymentGatewayTransaction takes.
   */
  public PaymentInstrumentDetails getCardDetails(String vendorTransactionID);

  public PaymentGatewayResponse refundFullAmountForTransaction(PaymentInformation paymentInformation);

  /**
   * Takes an earlier gateway response, such as a secure token response, with the payment
   * information, and returns nothing.
   */
  public void redirectToPaymentGateway(PaymentGatewayResponse callbackData, PaymentInformation paymentInformation);

  public PaymentGatewayResponse mapSilentPostRequestToPaymentGatewayResponse(HttpServletRequest request);

  public boolean isApprovedTransaction(PaymentGatewayResponse pgData);

  public PaymentGatewayResponse submitAccountVerification(PaymentInstrumentDetails accountDetails);

  public boolean isVoidedTransaction(PaymentGatewayResponse responseData);
  
}
