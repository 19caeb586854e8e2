// Stand-in for the host platform's UserGroupStats: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.TeamStatsRecordType;

public class UserGroupStats extends com.elnovio._generated.entity.UserGroupStatsInternal implements KeyableBean {
  public static final EntityTypeReference<UserGroupStats> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UserGroupStats");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> GROUP_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Group");

  public UserGroupStats(Bundle bundle) {
    bundle.add(this);
    // The counters are columns that default to 0 in a new row.
    for (java.lang.reflect.Method getter : UserGroupStats.class.getMethods()) {
      if (getter.getReturnType() == Integer.class && getter.getParameterCount() == 0 && getter.getName().startsWith("get")) {
        StandInFieldStore.set(this, getter.getName().substring(3), 0);
      }
    }
  }

  public Integer getApprovedMidTermChangesByActivity() {
    return (Integer) StandInFieldStore.get(this, "ApprovedMidTermChangesByActivity");
  }

  public Integer getApprovedMidTermChangesByRole() {
    return (Integer) StandInFieldStore.get(this, "ApprovedMidTermChangesByRole");
  }

  public Integer getBoundSubmissionsByActivity() {
    return (Integer) StandInFieldStore.get(this, "BoundSubmissionsByActivity");
  }

  public Integer getBoundSubmissionsByRole() {
    return (Integer) StandInFieldStore.get(this, "BoundSubmissionsByRole");
  }

  public Date getCalculateDate() {
    return (Date) StandInFieldStore.get(this, "CalculateDate");
  }

  public Integer getCompletedActivities() {
    return (Integer) StandInFieldStore.get(this, "CompletedActivities");
  }

  public Group getGroup() {
    return (Group) StandInFieldStore.get(this, "Group");
  }

  public Integer getMisassignedActivities() {
    return (Integer) StandInFieldStore.get(this, "MisassignedActivities");
  }

  public Integer getMisassignedJobsByActivity() {
    return (Integer) StandInFieldStore.get(this, "MisassignedJobsByActivity");
  }

  public Integer getMisassignedJobsByRole() {
    return (Integer) StandInFieldStore.get(this, "MisassignedJobsByRole");
  }

  public Integer getNewMidTermChangesByActivity() {
    return (Integer) StandInFieldStore.get(this, "NewMidTermChangesByActivity");
  }

  public Integer getNewMidTermChangesByRole() {
    return (Integer) StandInFieldStore.get(this, "NewMidTermChangesByRole");
  }

  public Integer getNewRenewalsByActivity() {
    return (Integer) StandInFieldStore.get(this, "NewRenewalsByActivity");
  }

  public Integer getNewRenewalsByRole() {
    return (Integer) StandInFieldStore.get(this, "NewRenewalsByRole");
  }

  public Integer getNewSubmissionsByActivity() {
    return (Integer) StandInFieldStore.get(this, "NewSubmissionsByActivity");
  }

  public Integer getNewSubmissionsByRole() {
    return (Integer) StandInFieldStore.get(this, "NewSubmissionsByRole");
  }

  public Integer getNonRenewedRenewalsByActivity() {
    return (Integer) StandInFieldStore.get(this, "NonRenewedRenewalsByActivity");
  }

  public Integer getNonRenewedRenewalsByRole() {
    return (Integer) StandInFieldStore.get(this, "NonRenewedRenewalsByRole");
  }

  public Integer getNotTakenRenewalsByActivity() {
    return (Integer) StandInFieldStore.get(this, "NotTakenRenewalsByActivity");
  }

  public Integer getNotTakenRenewalsByRole() {
    return (Integer) StandInFieldStore.get(this, "NotTakenRenewalsByRole");
  }

  public Integer getOpenActivities() {
    return (Integer) StandInFieldStore.get(this, "OpenActivities");
  }

  public Integer getOpenMidTermChangesByActivity() {
    return (Integer) StandInFieldStore.get(this, "OpenMidTermChangesByActivity");
  }

  public Integer getOpenMidTermChangesByRole() {
    return (Integer) StandInFieldStore.get(this, "OpenMidTermChangesByRole");
  }

  public Integer getOpenRenewalsByActivity() {
    return (Integer) StandInFieldStore.get(this, "OpenRenewalsByActivity");
  }

  public Integer getOpenRenewalsByRole() {
    return (Integer) StandInFieldStore.get(this, "OpenRenewalsByRole");
  }

  public Integer getOpenSubmissionsByActivity() {
    return (Integer) StandInFieldStore.get(this, "OpenSubmissionsByActivity");
  }

  public Integer getOpenSubmissionsByRole() {
    return (Integer) StandInFieldStore.get(this, "OpenSubmissionsByRole");
  }

  public Integer getOverdueActivities() {
    return (Integer) StandInFieldStore.get(this, "OverdueActivities");
  }

  public TeamStatsRecordType getRecordType() {
    return (TeamStatsRecordType) StandInFieldStore.get(this, "RecordType");
  }

  public Integer getRenewedRenewalsByActivity() {
    return (Integer) StandInFieldStore.get(this, "RenewedRenewalsByActivity");
  }

  public Integer getRenewedRenewalsByRole() {
    return (Integer) StandInFieldStore.get(this, "RenewedRenewalsByRole");
  }

  public entity.User getUser() {
    return (entity.User) StandInFieldStore.get(this, "User");
  }

  public void incOpenActivities(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtMethods")).incOpenActivities(i);
  }

  public void setCalculateDate(Date date) {
    StandInFieldStore.set(this, "CalculateDate", date);
  }

  public void setRecordType(TeamStatsRecordType teamStatsRecordType) {
    StandInFieldStore.set(this, "RecordType", teamStatsRecordType);
  }
}
