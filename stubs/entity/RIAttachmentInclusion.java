// Stand-in for the host platform's RIAttachmentInclusion: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.RIAttachmentInclusionType;

public class RIAttachmentInclusion extends com.elnovio._generated.entity.RIAttachmentInclusionInternal implements KeyableBean {
  public static final EntityTypeReference<RIAttachmentInclusion> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIAttachmentInclusion");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DRAFTRISKVERSIONLIST_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "DraftRiskVersionList");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> POLICYTERM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyTerm");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RISKNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RiskNumber");

  public RIAttachmentInclusion(Bundle bundle) {
    bundle.add(this);
  }

  public RIAgreement getAgreement() {
    return (RIAgreement) StandInFieldStore.get(this, "Agreement");
  }

  public RIRiskVersionList getDraftRiskVersionList() {
    return (RIRiskVersionList) StandInFieldStore.get(this, "DraftRiskVersionList");
  }

  public RIAttachmentInclusionType getInclusion() {
    return (RIAttachmentInclusionType) StandInFieldStore.get(this, "Inclusion");
  }

  /**
   * Changed is read as a stored value that stays false until something sets it, and none of the
   * setters here do, whereas on the platform a bean reports itself changed once any of its fields
   * changes in its bundle.
   */
  public boolean isChanged() {
    Object value = StandInFieldStore.get(this, "Changed");
    return value == null ? false : (Boolean) value;
  }

  public void setDraftRiskVersionList(RIRiskVersionList riRiskVersionList) {
    StandInFieldStore.set(this, "DraftRiskVersionList", riRiskVersionList);
  }

  public void setInclusion(RIAttachmentInclusionType riAttachmentInclusionType) {
    StandInFieldStore.set(this, "Inclusion", riAttachmentInclusionType);
  }

  public void setRiskNumber(String s) {
    StandInFieldStore.set(this, "RiskNumber", s);
  }
}
