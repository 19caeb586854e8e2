// Stand-in for the host platform's Job: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.pc.domain.job.restrictors.JobQueryRestrictorFactory;
import com.elnovio.pc.domain.job.PublicJobFinder;
import com.elnovio.pc.domain.job.JobPublicMethods;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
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

/**
 * Splits Job members two ways: plain columns and arrays are read and written in StandInFieldStore
 * under their property names, while members with logic go to the JobPublicMethods delegate that
 * StandInDelegates keeps for the bean.
 */
public interface Job extends KeyableBean, UserRoleOwner, LinkedObjectContainer, gw.api.domain.document.DocumentContainer, BundleProvider, Extractable, RootInfo, com.elnovio._generated.entity.JobInternal {
  EntityTypeReference<Job> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Job");
  EntityPropertyInfoReference<IColumnPropertyInfo> CLOSEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CloseDate");
  EntityPropertyInfoReference<IColumnPropertyInfo> CREATETIME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "CreateTime");
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<ILinkPropertyInfo> JOBGROUP_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "JobGroup");
  EntityPropertyInfoReference<IColumnPropertyInfo> JOBNUMBER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "JobNumber");
  EntityPropertyInfoReference<IEntityPropertyInfo> NEXTPURGECHECKDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "NextPurgeCheckDate");
  EntityPropertyInfoReference<IArrayPropertyInfo> PERIODS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.ArrayPropertyInfoCache(TYPE, "Periods");
  EntityPropertyInfoReference<IColumnPropertyInfo> POLICYTERM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyTerm");
  EntityPropertyInfoReference<ILinkPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Policy");
  EntityPropertyInfoReference<IColumnPropertyInfo> PURGESTATUS_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "PurgeStatus");
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  EntityPropertyInfoReference<ILinkPropertyInfo> SELECTEDVERSION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "SelectedVersion");
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");
  PublicJobFinder finder = JobPublicMethods.finder;
  JobQueryRestrictorFactory restrictors = JobPublicMethods.restrictors;
  JobTypeHelper types = JobPublicMethods.types;

  default void addToPeriods(entity.PolicyPeriod policyPeriod) {
    ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).addToPeriods(policyPeriod);
  }

  /**
   * Only appends to RoleAssignments, the array getRoleAssignments_2 reads; unlike the platform's
   * addTo, it leaves the assignment's Job link unset.
   */
  default void addToRoleAssignments(JobUserRoleAssignment jobUserRoleAssignment) {
    StandInFieldStore.addTo(this, "RoleAssignments", jobUserRoleAssignment);
  }

  default entity.JobUserRoleAssignment createAndAddRoleAssignment() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).createAndAddRoleAssignment();
  }

  default entity.PolicyPeriod[] getActivePeriods() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).getActivePeriods();
  }

  default gw.api.database.IQueryBeanResult<entity.Activity> getAllOpenActivities() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).getAllOpenActivities();
  }


  default Date getCloseDate() {
    return (Date) StandInFieldStore.get(this, "CloseDate");
  }

  default Object getContingencyInitiator() {
    return StandInFieldStore.get(this, "ContingencyInitiator");
  }

  default java.util.Date getCreateTime() {
    return (java.util.Date) StandInFieldStore.get(this, "CreateTime");
  }


  default JobGroup getJobGroup() {
    return (JobGroup) StandInFieldStore.get(this, "JobGroup");
  }

  default String getJobNumber() {
    return (String) StandInFieldStore.get(this, "JobNumber");
  }

  default entity.PolicyPeriod getLatestPeriod() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).getLatestPeriod();
  }

  default PolicyPeriod[] getPeriods() {
    return StandInFieldStore.array(this, "Periods", PolicyPeriod.class);
  }

  default Policy getPolicy() {
    return (Policy) StandInFieldStore.get(this, "Policy");
  }

  /** The column defaults to Unknown, the state the reset batch puts a job back in. */
  default typekey.PurgeStatus getPurgeStatus() {
    Object status = StandInFieldStore.get(this, "PurgeStatus");
    return status == null ? typekey.PurgeStatus.TC_UNKNOWN : (typekey.PurgeStatus) status;
  }

  default JobUserRoleAssignment[] getRoleAssignments_2() {
    return StandInFieldStore.array(this, "RoleAssignments", JobUserRoleAssignment.class);
  }

  default PolicyPeriod getSelectedVersion() {
    return (PolicyPeriod) StandInFieldStore.get(this, "SelectedVersion");
  }

  /** The subtype set on the bean, else the one of its entity class, as the platform gives it. */
  default typekey.Job getSubtype() {
    Object subtype = StandInFieldStore.get(this, "Subtype");
    return subtype != null ? (typekey.Job) subtype : typekey.Job.getTypeKey(getClass().getSimpleName());
  }

  default entity.JobUserRoleAssignment getUserRoleAssignmentByRole(typekey.UserRole userRole) {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).getUserRoleAssignmentByRole(userRole);
  }

  default boolean hasMaxNumberOfQuotes() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).hasMaxNumberOfQuotes();
  }

  default boolean isComplete() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).isComplete();
  }

  default boolean isSideBySide() {
    Object value = StandInFieldStore.get(this, "SideBySide");
    return value == null ? false : (Boolean) value;
  }

  default void setCloseDate(java.util.Date date) {
    ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).setCloseDate(date);
  }

  default void setNextPurgeCheckDate(Date date) {
    StandInFieldStore.set(this, "NextPurgeCheckDate", date);
  }

  default void setSelectedVersion(entity.PolicyPeriod policyPeriod) {
    ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).setSelectedVersion(policyPeriod);
  }

  default boolean supportsMultiQuote() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).supportsMultiQuote();
  }

  default boolean createsNewPolicy() {
    return ((com.elnovio.pc.domain.job.JobPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.job.JobPublicMethods")).createsNewPolicy();
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  default void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  default void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
