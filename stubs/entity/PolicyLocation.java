// Stand-in for the host platform's PolicyLocation: only the members this code base calls.
package entity;

import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyLocation {
  public static EntityPropertyInfoReference ACCOUNTLOCATION_PROP;
  public static DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP;
  public static EntityPropertyInfoReference LOCATIONNUM_PROP;
  public static EntityPropertyInfoReference LOCATIONRISKS_PROP;
  public static EntityTypeReference<PolicyLocation> TYPE;

  public PolicyLocation(PolicyPeriod policyPeriod) {
  }

  public void addToLocationRiskAssessments(LocationRiskAssessment locationRiskAssessment) {
  }

  public void assignToSource(AccountLocation accountLocation) {
  }

  public AccountLocation getAccountLocation() {
    return null;
  }

  public PolicyPeriod getBranch() {
    return null;
  }

  public Object getBuildingAutoNumberSeq() {
    return null;
  }

  public Object getBuildings() {
    return null;
  }


  public Object getEffectiveDate() {
    return null;
  }

  public Key getFixedId() {
    return null;
  }

  public Object getID() {
    return null;
  }

  public PolicyLocation getSlice(Object o) {
    return null;
  }

  public TerritoryCode[] getTerritoryCodes() {
    return null;
  }

  public PolicyLocation getUnsliced() {
    return null;
  }

  public EffDatedVersionListImpl getVersionList() {
    return null;
  }

  public void initializeBuildingAutoNumberSequence(Object o) {
  }

  public void setBuildingAutoNumberSeq(AutoNumberSequence autoNumberSequence) {
  }

  public void updateTerritoryCodes() {
  }
}
