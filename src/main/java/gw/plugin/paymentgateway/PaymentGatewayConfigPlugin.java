package gw.plugin.paymentgateway;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.lang.PublishInGosu;

import typekey.PaymentTransactionType;

/**
 * An interface implemented by classes that provide access to the payment gateway configuration parameters.
 */
@PublishInGosu
public interface PaymentGatewayConfigPlugin extends InternalPlugin {

  /**
   * Returns the URL of the PolicyCenter installation.
   *
   * @return a String value
   *    Note: This URL must be accessible by the payment gateway vendor to be able to route
   *    customers back to PolicyCenter after they have filled the PCI information.
   */
  public String getPolicyCenterURL();

  /**
   * Returns the URL that PolicyCenter should connect to in order to post payment requests to the payment gateway vendor.
   */
  public String getPaymentGatewayPostURL();

  /**
   * Returns the port that PolicyCenter uses to connect to payment gateway.
   *
   * @return the port used to connect to the payment gateway
   */
  public int getPaymentGatewayPostConnectionPort();

  /**
   * Returns the URL that PolicyCenter should connect to in order to get secure token from the payment gateway vendor.
   */
  public String getPaymentGatewayGetURL();

  /**
   * Returns the name of a user with the appropriate rights at the payment gateway vendor.
   */
  public String getPaymentGatewayUser();

  /**
   * Returns the password of a user with the appropriate rights at the payment gateway vendor.
   */
  public String getPaymentGatewayPassword();

  /**
   * Returns the vendor name used by a vendor to identify the client.
   */
  public String getPaymentGatewayVendor();

  /**
   * Returns the partner name used by a vendor to identify the Partner that submits transactions on behalf of merchants.
   */
  public String getPaymentGatewayPartner();

  /**
   * Returns the number of seconds of active work on a connection with the payment gateway vendor
   * until the transaction is declared failed and an exception is returned. 
   *
   * @return  the number of seconds after which an active connection with the payment gateway vendor fails
   */
  public int getPaymentGatewayConnectionTimeoutInSeconds();

  /**
   * Determines whether the requested secure token should retrieve the URL that customer will be redirected to
   * in order to add CCs directly to the payment gateway vendor or the silent post, embedded JavaScript method
   * should be used instead.
   */
  public boolean getRedirectToPaymentGateway();

  /**
   * Gets the type of transaction that PolicyCenter will try to make at the payment gateway vendor.
   */
  public PaymentTransactionType getPaymentGatewayTransactionType();
  
}
