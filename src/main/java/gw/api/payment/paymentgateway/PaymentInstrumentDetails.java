/*
 * Empty interface with no members; implementing it adds no methods, only the annotation.
 */
package gw.api.payment.paymentgateway;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface PaymentInstrumentDetails {
}
