// Stand-in for the host platform's UserGroupStats: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.TeamStatsRecordType;

public class UserGroupStats {
  public static EntityPropertyInfoReference GROUP_PROP;
  public static EntityTypeReference<UserGroupStats> TYPE;

  public UserGroupStats(Bundle bundle) {
  }

  public Integer getApprovedMidTermChangesByActivity() {
    return null;
  }

  public Integer getApprovedMidTermChangesByRole() {
    return null;
  }

  public Integer getBoundSubmissionsByActivity() {
    return null;
  }

  public Integer getBoundSubmissionsByRole() {
    return null;
  }

  public Date getCalculateDate() {
    return null;
  }

  public Integer getCompletedActivities() {
    return null;
  }

  public Group getGroup() {
    return null;
  }

  public Integer getMisassignedActivities() {
    return null;
  }

  public Integer getMisassignedJobsByActivity() {
    return null;
  }

  public Integer getMisassignedJobsByRole() {
    return null;
  }

  public Integer getNewMidTermChangesByActivity() {
    return null;
  }

  public Integer getNewMidTermChangesByRole() {
    return null;
  }

  public Integer getNewRenewalsByActivity() {
    return null;
  }

  public Integer getNewRenewalsByRole() {
    return null;
  }

  public Integer getNewSubmissionsByActivity() {
    return null;
  }

  public Integer getNewSubmissionsByRole() {
    return null;
  }

  public Integer getNonRenewedRenewalsByActivity() {
    return null;
  }

  public Integer getNonRenewedRenewalsByRole() {
    return null;
  }

  public Integer getNotTakenRenewalsByActivity() {
    return null;
  }

  public Integer getNotTakenRenewalsByRole() {
    return null;
  }

  public Integer getOpenActivities() {
    return null;
  }

  public Integer getOpenMidTermChangesByActivity() {
    return null;
  }

  public Integer getOpenMidTermChangesByRole() {
    return null;
  }

  public Integer getOpenRenewalsByActivity() {
    return null;
  }

  public Integer getOpenRenewalsByRole() {
    return null;
  }

  public Integer getOpenSubmissionsByActivity() {
    return null;
  }

  public Integer getOpenSubmissionsByRole() {
    return null;
  }

  public Integer getOverdueActivities() {
    return null;
  }

  public TeamStatsRecordType getRecordType() {
    return null;
  }

  public Integer getRenewedRenewalsByActivity() {
    return null;
  }

  public Integer getRenewedRenewalsByRole() {
    return null;
  }

  public Object getUser() {
    return null;
  }

  public void incOpenActivities(int i) {
  }

  public void setCalculateDate(Date date) {
  }

  public void setRecordType(TeamStatsRecordType teamStatsRecordType) {
  }
}
