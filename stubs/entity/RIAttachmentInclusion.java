// Stand-in for the host platform's RIAttachmentInclusion: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.RIAttachmentInclusionType;

public class RIAttachmentInclusion {
  public static EntityPropertyInfoReference DRAFTRISKVERSIONLIST_PROP;
  public static EntityPropertyInfoReference POLICYTERM_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> RISKNUMBER_PROP;
  public static EntityTypeReference<RIAttachmentInclusion> TYPE;

  public RIAttachmentInclusion(Bundle bundle) {
  }

  public Object getAgreement() {
    return null;
  }

  public Object getDraftRiskVersionList() {
    return null;
  }

  public RIAttachmentInclusionType getInclusion() {
    return null;
  }

  public boolean isChanged() {
    return false;
  }

  public void remove() {
  }

  public void setDraftRiskVersionList(RIRiskVersionList riRiskVersionList) {
  }

  public void setInclusion(RIAttachmentInclusionType riAttachmentInclusionType) {
  }

  public void setRiskNumber(String s) {
  }
}
