/*
 * Declares what a reinsurance agreement participant exposes beyond contact ownership: the
 * agreement's currency and the participant's commission and premium shares.
 */
package com.elnovio.pc.domain.reinsurance;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.contact.ContactOwner;
import gw.datatype.annotation.DataType;
import gw.lang.PublishInGosu;

import java.math.BigDecimal;

import typekey.Currency;

@EntityInterface(InterfaceVisibility.DOMAIN)
@PublishInGosu
public interface AgreementParticipantPublicMethods extends ContactOwner {
  public Currency getAgreementCurrency();
  /**
   * Both shares carry the longpercentage data type rather than a plain decimal.
   */
  @DataType(name = "longpercentage")
  public BigDecimal getCommissionShare();
  @DataType(name = "longpercentage")
  public BigDecimal getPremiumShare();
}
