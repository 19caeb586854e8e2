// Stand-in for the host platform's FacultativeInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.currency.MonetaryAmount;

public class FacultativeInternal {
  public void afterEffectiveWindowChanged() {
  }

  public void setCededPremium(MonetaryAmount monetaryAmount) {
  }
}
