// Stand-in for the host platform's RIAgreementInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Contact;
import entity.RIAttachmentInclusion;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;
import java.util.Date;

public class RIAgreementInternal {
  public void addToAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
  }

  public void removeFromAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
  }

  public void setAmountOfCoverage(MonetaryAmount monetaryAmount) {
  }

  public void setBroker(Contact contact) {
  }

  public void setCededShare(BigDecimal bigDecimal) {
  }

  public void setCommission(BigDecimal bigDecimal) {
  }

  public void setEffectiveDate(Date date) {
  }

  public void setExpirationDate(Date date) {
  }
}
