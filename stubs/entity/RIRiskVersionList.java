// Stand-in for the host platform's RIRiskVersionList: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.RIEffDatedStatus;

public class RIRiskVersionList {
  public static EntityPropertyInfoReference CANCELLATIONDATE_PROP;
  public static EntityPropertyInfoReference CONTAINER_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference POLICYPERIOD_PROP;
  public static DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> RISKNUMBER_PROP;
  public static EntityPropertyInfoReference STATUS_PROP;
  public static EntityTypeReference<RIRiskVersionList> TYPE;

  public RIRiskVersionList(Bundle bundle) {
  }

  public void addToAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
  }

  public RIRisk addVersion(Date date) {
    return null;
  }

  public Iterable<RIRisk> getAllVersions() {
    return null;
  }

  public RIRisk[] getAllVersionsInternal() {
    return null;
  }

  public RIAttachmentInclusion[] getAttachmentInclusions() {
    return null;
  }


  public Date getCancellationDate() {
    return null;
  }

  public RIRiskVLContainer getContainer() {
    return null;
  }

  public Date getEditEffectiveDate() {
    return null;
  }

  public PolicyPeriod getPolicyPeriod() {
    return null;
  }

  public String getRiskNumber() {
    return null;
  }

  public RIEffDatedStatus getStatus() {
    return null;
  }

  public RIRisk getVersionAsOf(Date date) {
    return null;
  }

  public boolean isBound() {
    return false;
  }

  public void makeActive() {
  }

  public void remove() {
  }

  public void removeFromAttachmentInclusions(RIAttachmentInclusion riAttachmentInclusion) {
  }

  public void setContainer(RIRiskVLContainer riRiskVLContainer) {
  }

  public void setPolicyPeriod(PolicyPeriod policyPeriod) {
  }
}
