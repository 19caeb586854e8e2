// Stand-in for the host platform's AllowedPaymentMethodInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import typekey.AccountPaymentMethod;

public class AllowedPaymentMethodInternal {
  public AccountPaymentMethod getPaymentMethod() {
    return null;
  }

  public void setPaymentMethod(AccountPaymentMethod accountPaymentMethod) {
  }
}
