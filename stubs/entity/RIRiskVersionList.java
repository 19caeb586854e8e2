// Stand-in for the host platform's RIRiskVersionList: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.RIEffDatedStatus;

public class RIRiskVersionList extends com.elnovio._generated.entity.RIRiskVersionListInternal implements KeyableBean {
  public static final EntityTypeReference<RIRiskVersionList> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RIRiskVersionList");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CANCELLATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CancellationDate");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> CONTAINER_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Container");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "PolicyPeriod");
  public static final DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RISKNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RiskNumber");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "Status");

  public RIRiskVersionList(Bundle bundle) {
    bundle.add(this);
  }

  public void addToAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
    StandInFieldStore.addTo(this, "AttachmentInclusions", riAttachmentInclusion);
  }

  public entity.RIRisk addVersion(java.util.Date date) {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods")).addVersion(date);
  }

  public entity.RIRisk[] getAllVersions() {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods")).getAllVersions();
  }

  public RIRisk[] getAllVersionsInternal() {
    return StandInFieldStore.array(this, "AllVersionsInternal", RIRisk.class);
  }

  public RIAttachmentInclusion[] getAttachmentInclusions() {
    return StandInFieldStore.array(this, "AttachmentInclusions", RIAttachmentInclusion.class);
  }


  public Date getCancellationDate() {
    return (Date) StandInFieldStore.get(this, "CancellationDate");
  }

  public RIRiskVLContainer getContainer() {
    return (RIRiskVLContainer) StandInFieldStore.get(this, "Container");
  }

  public Date getEditEffectiveDate() {
    return (Date) StandInFieldStore.get(this, "EditEffectiveDate");
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  public String getRiskNumber() {
    return (String) StandInFieldStore.get(this, "RiskNumber");
  }

  public RIEffDatedStatus getStatus() {
    return (RIEffDatedStatus) StandInFieldStore.get(this, "Status");
  }

  public entity.RIRisk getVersionAsOf(java.util.Date date) {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods")).getVersionAsOf(date);
  }

  public boolean isBound() {
    return ((com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods")).isBound();
  }

  public void makeActive() {
    ((com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.reinsurance.RIRiskVersionListPublicMethods")).makeActive();
  }

  public void removeFromAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
    StandInFieldStore.removeFrom(this, "AttachmentInclusions", riAttachmentInclusion);
  }

  public void setContainer(RIRiskVLContainer riRiskVLContainer) {
    StandInFieldStore.set(this, "Container", riRiskVLContainer);
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
    StandInFieldStore.set(this, "PolicyPeriod", policyPeriod);
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  public void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  public void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
