/*
 * Supplies the per-risk currency. The constructor accepts only owners that are also an RIAgreement
 * and keeps them, and getPerRiskCurrency returns that agreement's currency.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.domain.reinsurance.PerRiskPublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.PerRisk;
import entity.RIAgreement;

import typekey.Currency;

public class PerRiskImpl extends AspectBase implements PerRiskPublicMethods {
  private RIAgreement _agreement;

  public PerRiskImpl(PerRisk owner) {
    super(owner);
    if(owner instanceof RIAgreement){
      _agreement = (RIAgreement)owner;
    }
    else {
      throw new IllegalStateException("Only RIAgreement should use PerRiskPublicMethods delegate.");
    }
  }


  public Currency getPerRiskCurrency() {
    return _agreement.getCurrency();
  }

}
