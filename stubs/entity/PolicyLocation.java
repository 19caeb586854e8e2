// Stand-in for the host platform's PolicyLocation: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import com.elnovio.pl.system.entity.proxy.EffDatedVersionListImpl;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyLocation extends com.elnovio._generated.entity.PolicyLocationInternal implements KeyableBean, EffDated {
  public static final EntityTypeReference<PolicyLocation> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyLocation");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNTLOCATION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "AccountLocation");
  public static final DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BranchID", true);
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> LOCATIONNUM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Locationnum");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> LOCATIONRISKS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "LocationRisks");

  PolicyLocation() {
  }

  public PolicyLocation(PolicyPeriod policyPeriod) {
    StandInFieldStore.join(this, policyPeriod);
  }

  public void addToLocationRiskAssessments(LocationRiskAssessment locationRiskAssessment) {
    StandInFieldStore.addTo(this, "LocationRiskAssessments", locationRiskAssessment);
  }

  /** The location takes the account location it comes from. */
  public void assignToSource(AccountLocation accountLocation) {
    StandInFieldStore.set(this, "AccountLocation", accountLocation);
  }

  public AccountLocation getAccountLocation() {
    return (AccountLocation) StandInFieldStore.get(this, "AccountLocation");
  }

  public PolicyPeriod getBranch() {
    return (PolicyPeriod) StandInFieldStore.get(this, "Branch");
  }

  public AutoNumberSequence getBuildingAutoNumberSeq() {
    return (AutoNumberSequence) StandInFieldStore.get(this, "BuildingAutoNumberSeq");
  }

  public Building[] getBuildings() {
    return StandInFieldStore.array(this, "Buildings", Building.class);
  }


  public java.util.Date getEffectiveDate() {
    return (java.util.Date) StandInFieldStore.get(this, "EffectiveDate");
  }

  public Key getFixedId() {
    return (Key) StandInFieldStore.get(this, "FixedId");
  }

  /** One version per bean: the location is its own slice on any date. */
  public PolicyLocation getSlice(Object o) {
    // The date argument is ignored here, unlike the platform, whose call gives the version of the
    // location in force on that date, which can differ when the location has several
    // effective-dated versions.
    return this;
  }

  public TerritoryCode[] getTerritoryCodes() {
    return StandInFieldStore.array(this, "TerritoryCodes", TerritoryCode.class);
  }

  public PolicyLocation getUnsliced() {
    return this;
  }

  /** One version per bean: the location's version list holds the location alone. */
  public EffDatedVersionListImpl getVersionList() {
    // On the platform the version list holds every effective-dated version of the location, not a
    // new list built around this one bean.
    return new EffDatedVersionListImpl(this);
  }

  public void initializeBuildingAutoNumberSequence(gw.pl.persistence.core.Bundle o) {
    ((com.elnovio.pc.domain.policy.period.PolicyLocationPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyLocationPublicMethods")).initializeBuildingAutoNumberSequence(o);
  }

  public void setBuildingAutoNumberSeq(AutoNumberSequence autoNumberSequence) {
    StandInFieldStore.set(this, "BuildingAutoNumberSeq", autoNumberSequence);
  }

  public void updateTerritoryCodes() {
    ((com.elnovio.pc.domain.policy.period.PolicyLocationPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyLocationPublicMethods")).updateTerritoryCodes();
  }
}
