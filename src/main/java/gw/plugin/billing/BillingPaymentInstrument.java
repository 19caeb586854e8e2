/*
 * Read-only description of a payment instrument held in the billing system, identified by its
 * public ID.
 */
package gw.plugin.billing;

import typekey.AccountPaymentMethod;

/**
 * Interface for a billing payment instrument
 */
public interface BillingPaymentInstrument {

  String getPublicID() ;

  AccountPaymentMethod getPaymentMethod() ;

  String getDisplayName() ;

  Boolean getOneTime() ;

  String getToken() ;

  String getDetail() ;
}
