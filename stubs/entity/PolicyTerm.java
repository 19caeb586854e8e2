// Stand-in for the host platform's PolicyTerm: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.concurrent.Callable;
import typekey.CustomHistoryType;
import typekey.PolicyTermArchiveState;

/**
 * Keeps the term's columns and its RestoreRequests array through StandInFieldStore. Term-number
 * and period queries go to the PolicyTermPublicMethods delegate, and history events go to the
 * CustomHistory delegate, both fetched from StandInDelegates by class name. Adding a restore
 * request also points the request back at this term, and removing one also removes the request
 * bean.
 */
public class PolicyTerm extends com.elnovio._generated.entity.PolicyTermInternal implements KeyableBean, DestructionRootPinnable, Obfuscatable, Extractable, RootInfo {
  public static final EntityTypeReference<PolicyTerm> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyTerm");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BOUND_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Bound");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> GENERATEREINSURABLES_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "GenerateReinsurables");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> MOSTRECENTTERM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "MostRecentTerm");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> NEXTARCHIVECHECKDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "NextArchiveCheckDate");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> NEXTRENEWALCHECKDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "NextRenewalCheckDate");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> POLICYTERMARCHIVESTATE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "PolicyTermArchiveState");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Policy");

  public PolicyTerm(Bundle bundle) {
    bundle.add(this);
  }

  public void addToRestoreRequests(PolicyTermRestoreRequest policyTermRestoreRequest) {
    StandInFieldStore.addTo(this, "RestoreRequests", policyTermRestoreRequest);
    policyTermRestoreRequest.setFieldValue("PolicyTerm", this);
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return ((gw.api.history.CustomHistory) StandInDelegates.get(this, "gw.api.history.CustomHistory")).createCustomHistoryEvent(customHistoryType, callable);
  }

  public Integer findTermNumber() {
    return ((com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods")).findTermNumber();
  }

  /** A term shows its number, which its stored periods hold. */
  public String getDisplayName() {
    Integer number = getID() == null ? null : findTermNumber();
    return number != null ? String.valueOf(number) : null;
  }

  public Object getAffinityGroup() {
    return StandInFieldStore.get(this, "AffinityGroup");
  }


  public Date getLastRestoreDate() {
    return (Date) StandInFieldStore.get(this, "LastRestoreDate");
  }

  public Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  /** The column defaults to NotArchived. */
  public PolicyTermArchiveState getPolicyTermArchiveState() {
    Object state = StandInFieldStore.get(this, "PolicyTermArchiveState");
    return state == null ? PolicyTermArchiveState.TC_NOTARCHIVED : (PolicyTermArchiveState) state;
  }

  public PolicyTermRestoreRequest[] getRestoreRequests() {
    return StandInFieldStore.array(this, "RestoreRequests", PolicyTermRestoreRequest.class);
  }

  public boolean hasArchivedPolicyPeriod() {
    return ((com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods")).hasArchivedPolicyPeriod();
  }

  public boolean hasPromotedPeriod() {
    return ((com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods")).hasPromotedPeriod();
  }

  public boolean isAllPeriodsLocked() {
    return ((com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.PolicyTermPublicMethods")).isAllPeriodsLocked();
  }

  public boolean isMostRecentTerm() {
    Object value = StandInFieldStore.get(this, "MostRecentTerm");
    return value == null ? false : (Boolean) value;
  }

  public void removeFromRestoreRequests(PolicyTermRestoreRequest policyTermRestoreRequest) {
    StandInFieldStore.removeFrom(this, "RestoreRequests", policyTermRestoreRequest);
    policyTermRestoreRequest.remove();
  }

  public void setAffinityGroup(Object o) {
    StandInFieldStore.set(this, "AffinityGroup", o);
  }

  public void setLastRestoreDate(Date date) {
    StandInFieldStore.set(this, "LastRestoreDate", date);
  }

  public void setNextArchiveCheckDate(Date date) {
    StandInFieldStore.set(this, "NextArchiveCheckDate", date);
  }

  public void setNextRenewalCheckDate(Date date) {
    StandInFieldStore.set(this, "NextRenewalCheckDate", date);
  }

  public void setTotalEstimatedPremium(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "TotalEstimatedPremium", monetaryAmount);
  }

  public void setTotalReportedPremium(MonetaryAmount monetaryAmount) {
    StandInFieldStore.set(this, "TotalReportedPremium", monetaryAmount);
  }
}
