/*
 * Adds the agreement's currency to the ceded-premium transaction adapter methods.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.reinsurance.RICededPremiumTxnAdapter;
import gw.lang.PublishInGosu;

import typekey.Currency;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface RICededPremiumTransactionPublicMethods extends RICededPremiumTxnAdapter {
  public Currency getAgreementCurrency();
}
