// Stand-in for the host platform's RIRiskInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIRisk;
import gw.api.reinsurance.RIAttachment;
import gw.entity.IEntityPropertyInfo;
import java.util.Date;
import java.util.List;

public interface RIRiskInternal {
  default void addToPolicyAttachments(RIPolicyAttachment riPolicyAttachment) {
    StandInLinks.addTo(this, "PolicyAttachments", riPolicyAttachment, RIPolicyAttachment.class);
  }

  default void attachInternal(RIAgreement riAgreement, Object o) {
  }

  default boolean datesAllowAttachment(RIAgreement riAgreement) {
    return false;
  }

  default void detachInternal(RIPolicyAttachment riPolicyAttachment) {
  }

  default RIPolicyAttachment findMatchingAttachment(RIPolicyAttachment riPolicyAttachment) {
    return null;
  }

  default List<RIAttachment> getAttachmentsForDate(Date date) {
    return null;
  }

  default RIRisk getNextVersion() {
    return null;
  }

  default void invalidateCache() {
  }

  default void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
    ((entity.KeyableBean) this).setFieldValue("FieldValue", b2);
  }

  default List<RIAttachment> updateCeding(List<RIAttachment> list) {
    return null;
  }
}
