/*
 * Backs the payment plan summary's allowed-method calls by wrapping each AccountPaymentMethod
 * typekey in a new AllowedPaymentMethod entity stored on the owning summary, and unwrapping those
 * entities back into typekeys on read.
 */
package com.elnovio.pc.domain.billing.impl;

import com.elnovio.pc.domain.billing.PaymentPlanSummaryPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.AllowedPaymentMethod;
import entity.PaymentPlanSummary;

import java.util.ArrayList;
import java.util.List;

import typekey.AccountPaymentMethod;

public class PaymentPlanSummaryImpl extends AbstractEditableRetireableBeanProxy
  implements PaymentPlanSummaryPublicMethods
{
  public PaymentPlanSummaryImpl( PaymentPlanSummary owner )
  {
    super( owner );
  }

  @Override
  protected PaymentPlanSummary getOwner()
  {
    return (PaymentPlanSummary) super.getOwner();
  }

  @Override
  public void addAllowedPaymentMethods( List<AccountPaymentMethod> paymentMethods )
  {
    for( AccountPaymentMethod paymentMethod: paymentMethods )
    {
      // One new entity is made per list element in the owner's bundle, with no check against
      // entries already stored, so repeated calls or repeated elements add duplicates; a null list
      // throws from the loop.
      final AllowedPaymentMethod allowedPaymentMethod = new AllowedPaymentMethod( getOwner().getBundle() );
      InternalMethods.internal( allowedPaymentMethod ).setPaymentMethod( paymentMethod );
      InternalMethods.internal( getOwner() ).addToPaymentMethodsInternal( allowedPaymentMethod );
    }
  }

  @Override
  public List<AccountPaymentMethod> getAllowedPaymentMethods()
  {
    // A fresh list is built on each call, in the order of the owner's stored array; an empty array
    // gives an empty list.
    List<AccountPaymentMethod> paymentMethods = new ArrayList<AccountPaymentMethod>();

    for( AllowedPaymentMethod method: getPaymentMethodsInternal() )
    {
      paymentMethods.add( InternalMethods.internal( method ).getPaymentMethod() );
    }

    return paymentMethods;
  }

  private AllowedPaymentMethod[] getPaymentMethodsInternal()
  {
    return getOwner().getPaymentMethodsInternal();
  }
}
