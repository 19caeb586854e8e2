// Stand-in for the host platform's Job: only the members this code base calls.
package entity;

import com.elnovio.pc.domain.job.JobTypeHelper;
import gw.api.domain.linkedobject.LinkedObjectContainer;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.BundleProvider;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;

public interface Job extends UserRoleOwner, LinkedObjectContainer, BundleProvider, Extractable {
  EntityPropertyInfoReference CLOSEDATE_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference JOBGROUP_PROP = null;
  EntityPropertyInfoReference JOBNUMBER_PROP = null;
  EntityPropertyInfoReference NEXTPURGECHECKDATE_PROP = null;
  EntityPropertyInfoReference PERIODS_PROP = null;
  EntityPropertyInfoReference POLICYTERM_PROP = null;
  EntityPropertyInfoReference POLICY_PROP = null;
  EntityPropertyInfoReference PURGESTATUS_PROP = null;
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = null;
  EntityPropertyInfoReference SELECTEDVERSION_PROP = null;
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = null;
  EntityTypeReference<Job> TYPE = null;
  Object finder = null;
  Object restrictors = null;
  JobTypeHelper types = null;

  default void addToPeriods(PolicyPeriod policyPeriod) {
  }

  default void addToRoleAssignments(JobUserRoleAssignment jobUserRoleAssignment) {
  }

  default UserRoleAssignmentDelegate createAndAddRoleAssignment() {
    return null;
  }

  default Iterable<PolicyPeriod> getActivePeriods() {
    return null;
  }

  default Object getAllOpenActivities() {
    return null;
  }


  default Date getCloseDate() {
    return null;
  }

  default Object getContingencyInitiator() {
    return null;
  }

  default Object getCreateTime() {
    return null;
  }

  default String getDisplayName() {
    return null;
  }

  default Key getID() {
    return null;
  }


  default JobGroup getJobGroup() {
    return null;
  }

  default String getJobNumber() {
    return null;
  }

  default PolicyPeriod getLatestPeriod() {
    return null;
  }

  default PolicyPeriod[] getPeriods() {
    return null;
  }

  default Policy getPolicy() {
    return null;
  }

  default String getPublicID() {
    return null;
  }

  default Object getPurgeStatus() {
    return null;
  }

  default JobUserRoleAssignment[] getRoleAssignments_2() {
    return null;
  }

  default PolicyPeriod getSelectedVersion() {
    return null;
  }

  default typekey.Job getSubtype() {
    return null;
  }

  default Assignable getUserRoleAssignmentByRole(typekey.UserRole userRole) {
    return null;
  }

  default boolean hasMaxNumberOfQuotes() {
    return false;
  }

  default boolean isComplete() {
    return false;
  }

  default boolean isSideBySide() {
    return false;
  }

  default void setCloseDate(Date date) {
  }

  default void setNextPurgeCheckDate(Date date) {
  }

  default void setSelectedVersion(PolicyPeriod policyPeriod) {
  }

  default boolean supportsMultiQuote() {
    return false;
  }
}
