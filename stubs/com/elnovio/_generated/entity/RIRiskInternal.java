// Stand-in for the host platform's RIRiskInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIRisk;
import gw.api.reinsurance.RIAttachment;
import gw.entity.IEntityPropertyInfo;
import java.util.Date;
import java.util.List;

public class RIRiskInternal {
  public void addToPolicyAttachments(RIPolicyAttachment riPolicyAttachment) {
  }

  public void attachInternal(RIAgreement riAgreement, Object o) {
  }

  public boolean datesAllowAttachment(RIAgreement riAgreement) {
    return false;
  }

  public void detachInternal(RIPolicyAttachment riPolicyAttachment) {
  }

  public RIPolicyAttachment findMatchingAttachment(RIPolicyAttachment riPolicyAttachment) {
    return null;
  }

  public List<RIAttachment> getAttachmentsForDate(Date date) {
    return null;
  }

  public RIRisk getNextVersion() {
    return null;
  }

  public void invalidateCache() {
  }

  public void setFieldValue(IEntityPropertyInfo iEntityPropertyInfo, Object o, boolean b1, boolean b2) {
  }

  public List<RIAttachment> updateCeding(List<RIAttachment> list) {
    return null;
  }
}
