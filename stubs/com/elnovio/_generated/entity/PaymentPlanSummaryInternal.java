// Stand-in for the host platform's PaymentPlanSummaryInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.AllowedPaymentMethod;

public class PaymentPlanSummaryInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public void addToPaymentMethodsInternal(AllowedPaymentMethod allowedPaymentMethod) {
    StandInLinks.addTo(this, "PaymentMethodsInternal", allowedPaymentMethod, AllowedPaymentMethod.class);
  }
}
