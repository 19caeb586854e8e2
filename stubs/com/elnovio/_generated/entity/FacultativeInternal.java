// Stand-in for the host platform's FacultativeInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.currency.MonetaryAmount;

public interface FacultativeInternal {
  default void afterEffectiveWindowChanged() {
    ((com.elnovio.pc.domain.reinsurance.impl.FacultativeInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.FacultativeInternalMethods")).afterEffectiveWindowChanged();
  }

  default void setCededPremium(MonetaryAmount monetaryAmount) {
    ((entity.KeyableBean) this).setFieldValue("CededPremium", monetaryAmount);
  }
}
