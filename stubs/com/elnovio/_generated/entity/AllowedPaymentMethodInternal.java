// Stand-in for the host platform's AllowedPaymentMethodInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import typekey.AccountPaymentMethod;

public class AllowedPaymentMethodInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public AccountPaymentMethod getPaymentMethod() {
    return (AccountPaymentMethod) ((entity.KeyableBean) this).getFieldValue("PaymentMethod");
  }

  public void setPaymentMethod(AccountPaymentMethod accountPaymentMethod) {
    ((entity.KeyableBean) this).setFieldValue("PaymentMethod", accountPaymentMethod);
  }
}
