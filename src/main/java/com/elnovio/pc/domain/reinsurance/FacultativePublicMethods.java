/*
 * Declares the facultative-specific behaviour: reading policy attachments, giving the facultative
 * currency, and accessor overrides for ceded premium and the flat-premium-adjusted flag.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.RIPolicyAttachment;

import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;

import java.util.List;

import typekey.Currency;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface FacultativePublicMethods {
  /**
   * Attachments are read through the bundle the caller passes, so the result belongs to that
   * bundle.
   */
  public List<RIPolicyAttachment> getAttachments(Bundle bundle);

  public Currency getFacultativeCurrency();

  @OverridesAccessor
  MonetaryAmount getCededPremium();

  @OverridesAccessor
  void setFlatPremiumAdjusted(Boolean adjusted);
}
