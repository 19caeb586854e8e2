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
    ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).attachInternal(riAgreement, (entity.RIProgram) o);
  }

  default boolean datesAllowAttachment(RIAgreement riAgreement) {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).datesAllowAttachment(riAgreement);
  }

  default void detachInternal(RIPolicyAttachment riPolicyAttachment) {
    ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).detachInternal(riPolicyAttachment);
  }

  default RIPolicyAttachment findMatchingAttachment(RIPolicyAttachment riPolicyAttachment) {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).findMatchingAttachment(riPolicyAttachment);
  }

  default List<RIAttachment> getAttachmentsForDate(Date date) {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).getAttachmentsForDate(date);
  }

  default RIRisk getNextVersion() {
    return ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).getNextVersion();
  }

  default void invalidateCache() {
    ((com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.reinsurance.impl.RIRiskInternalMethods")).invalidateCache();
  }

  default void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
    ((entity.KeyableBean) this).setFieldValue("FieldValue", b2);
  }

  default List<RIAttachment> updateCeding(List<RIAttachment> list) {
    return null;
  }
}
