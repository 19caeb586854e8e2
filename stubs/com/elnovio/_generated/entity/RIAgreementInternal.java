// Stand-in for the host platform's RIAgreementInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Contact;
import entity.RIAttachmentInclusion;
import gw.pl.currency.MonetaryAmount;
import java.math.BigDecimal;
import java.util.Date;

public interface RIAgreementInternal {
  default void addToAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
    StandInLinks.addTo(this, "AttachmentInclusions", riAttachmentInclusion, RIAttachmentInclusion.class);
  }

  default void removeFromAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
    StandInLinks.removeFrom(this, "AttachmentInclusions", riAttachmentInclusion);
  }

  default void setAmountOfCoverage(MonetaryAmount monetaryAmount) {
    ((entity.KeyableBean) this).setFieldValue("AmountOfCoverage", monetaryAmount);
  }

  default void setBroker(Contact contact) {
    ((entity.KeyableBean) this).setFieldValue("Broker", contact);
  }

  default void setCededShare(BigDecimal bigDecimal) {
    ((entity.KeyableBean) this).setFieldValue("CededShare", bigDecimal);
  }

  default void setCommission(BigDecimal bigDecimal) {
    ((entity.KeyableBean) this).setFieldValue("Commission", bigDecimal);
  }

  default void setEffectiveDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("EffectiveDate", date);
  }

  default void setExpirationDate(Date date) {
    ((entity.KeyableBean) this).setFieldValue("ExpirationDate", date);
  }
}
