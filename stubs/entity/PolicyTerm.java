// Stand-in for the host platform's PolicyTerm: only the members this code base calls.
package entity;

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

public class PolicyTerm implements KeyableBean, DestructionRootPinnable, Extractable {
  public static EntityPropertyInfoReference BOUND_PROP;
  public static EntityPropertyInfoReference GENERATEREINSURABLES_PROP;
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference MOSTRECENTTERM_PROP;
  public static EntityPropertyInfoReference NEXTARCHIVECHECKDATE_PROP;
  public static EntityPropertyInfoReference NEXTRENEWALCHECKDATE_PROP;
  public static EntityPropertyInfoReference POLICYTERMARCHIVESTATE_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityTypeReference<PolicyTerm> TYPE;

  public PolicyTerm(Bundle bundle) {
  }

  public void addToRestoreRequests(PolicyTermRestoreRequest policyTermRestoreRequest) {
  }

  public History createCustomHistoryEvent(CustomHistoryType customHistoryType, Callable<String> callable) {
    return null;
  }

  public Integer findTermNumber() {
    return null;
  }

  public Object getAffinityGroup() {
    return null;
  }


  public String getDisplayName() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public Date getLastRestoreDate() {
    return null;
  }

  public Policy getPolicy() {
    return null;
  }

  public PolicyTermArchiveState getPolicyTermArchiveState() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public Iterable<PolicyTermRestoreRequest> getRestoreRequests() {
    return null;
  }

  public boolean hasArchivedPolicyPeriod() {
    return false;
  }

  public boolean hasPromotedPeriod() {
    return false;
  }

  public boolean isAllPeriodsLocked() {
    return false;
  }

  public boolean isMostRecentTerm() {
    return false;
  }

  public boolean isNew() {
    return false;
  }

  public void removeFromRestoreRequests(PolicyTermRestoreRequest policyTermRestoreRequest) {
  }

  public void setAffinityGroup(Object o) {
  }

  public void setLastRestoreDate(Date date) {
  }

  public void setNextArchiveCheckDate(Date date) {
  }

  public void setNextRenewalCheckDate(Date date) {
  }

  public void setTotalEstimatedPremium(MonetaryAmount monetaryAmount) {
  }

  public void setTotalReportedPremium(MonetaryAmount monetaryAmount) {
  }
}
