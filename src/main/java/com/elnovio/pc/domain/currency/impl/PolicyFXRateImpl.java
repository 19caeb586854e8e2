/*
 * Adapts a persisted entity.PolicyFXRate to the PolicyFXRate interface. Each getter reads the same
 * field straight from the wrapped owner, so the values are never stored or converted here.
 */
package com.elnovio.pc.domain.currency.impl;

import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import gw.pc.currency.entity.PolicyFXRate;

import java.math.BigDecimal;
import java.util.Date;

import typekey.Currency;
import typekey.FXRateMarket;

public class PolicyFXRateImpl extends AbstractEditableRetireableBeanProxy implements PolicyFXRate {

  public PolicyFXRateImpl(entity.PolicyFXRate owner) {
    super(owner);
  }

  /**
   * Narrows the owner kept by the base proxy back to entity.PolicyFXRate, so the getters can read
   * its fields without casting.
   */
  @Override
  protected entity.PolicyFXRate getOwner() {
    return (entity.PolicyFXRate) super.getOwner();
  }

  public BigDecimal getRate() {
    return getOwner().getRate();
  }

  public Date getRetrievedAt() {
    return getOwner().getRetrievedAt();
  }

  public Currency getFromCurrency() {
    return getOwner().getFromCurrency();
  }

  public Currency getToCurrency() {
    return getOwner().getToCurrency();
  }

  public FXRateMarket getMarket() {
    return getOwner().getMarket();
  }

  public Date getMarketTime() {
    return getOwner().getMarketTime();
  }
}
