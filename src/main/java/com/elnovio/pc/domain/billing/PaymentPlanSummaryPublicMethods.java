/*
 * Declares the domain-visible pair of calls for a payment plan summary: appending allowed account
 * payment methods and reading them back as a list.
 */
package com.elnovio.pc.domain.billing;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

import java.util.List;

import typekey.AccountPaymentMethod;

@PublishInGosu
@EntityInterface( InterfaceVisibility.DOMAIN )
public interface PaymentPlanSummaryPublicMethods
{
  void addAllowedPaymentMethods( java.util.List<AccountPaymentMethod> value );

  java.util.List<AccountPaymentMethod> getAllowedPaymentMethods();
}
