// Stand-in for the host platform's UserGroupStatsInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

import entity.UserGroupStats;

public class UserGroupStatsInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Object getNumberOfActivities() {
    return (Object) ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).getNumberOfActivities();
  }

  public Object getNumberOfJobsByActivity() {
    return (Object) ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).getNumberOfJobsByActivity();
  }

  public Object getNumberOfJobsByRole() {
    return (Object) ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).getNumberOfJobsByRole();
  }

  public void incApprovedMidTermChangesByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incApprovedMidTermChangesByActivity(i);
  }

  public void incApprovedMidTermChangesByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incApprovedMidTermChangesByRole(i);
  }

  public void incBoundSubmissionsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incBoundSubmissionsByActivity(i);
  }

  public void incBoundSubmissionsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incBoundSubmissionsByRole(i);
  }

  public void incCompletedActivities(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incCompletedActivities(i);
  }

  public void incMisassignedActivities(Object o) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incMisassignedActivities(((Number) o).intValue());
  }

  public void incMisassignedJobsByActivity(Object o) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incMisassignedJobsByActivity(((Number) o).intValue());
  }

  public void incMisassignedJobsByRole(Object o) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incMisassignedJobsByRole(((Number) o).intValue());
  }

  public void incNewMidTermChangesByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNewMidTermChangesByActivity(i);
  }

  public void incNewMidTermChangesByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNewMidTermChangesByRole(i);
  }

  public void incNewRenewalsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNewRenewalsByActivity(i);
  }

  public void incNewRenewalsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNewRenewalsByRole(i);
  }

  public void incNewSubmissionsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNewSubmissionsByActivity(i);
  }

  public void incNewSubmissionsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNewSubmissionsByRole(i);
  }

  public void incNonRenewedRenewalsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNonRenewedRenewalsByActivity(i);
  }

  public void incNonRenewedRenewalsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNonRenewedRenewalsByRole(i);
  }

  public void incNotTakenRenewalsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNotTakenRenewalsByActivity(i);
  }

  public void incNotTakenRenewalsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incNotTakenRenewalsByRole(i);
  }

  public void incOpenMidTermChangesByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incOpenMidTermChangesByActivity(i);
  }

  public void incOpenMidTermChangesByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incOpenMidTermChangesByRole(i);
  }

  public void incOpenRenewalsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incOpenRenewalsByActivity(i);
  }

  public void incOpenRenewalsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incOpenRenewalsByRole(i);
  }

  public void incOpenSubmissionsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incOpenSubmissionsByActivity(i);
  }

  public void incOpenSubmissionsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incOpenSubmissionsByRole(i);
  }

  public void incOverdueActivities(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incOverdueActivities(i);
  }

  public void incRenewedRenewalsByActivity(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incRenewedRenewalsByActivity(i);
  }

  public void incRenewedRenewalsByRole(int i) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).incRenewedRenewalsByRole(i);
  }

  public void mergeIn(UserGroupStats userGroupStats) {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).mergeIn(userGroupStats);
  }

  public void reset() {
    ((com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods) com.elnovio.pl.persistence.code.DelegateLoader.implementationOf(this, "com.elnovio.pc.domain.statistics.impl.UserGroupStatsCoreExtInternalMethods")).reset();
  }

  public void setApprovedMidTermChangesByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("ApprovedMidTermChangesByActivity", integer);
  }

  public void setApprovedMidTermChangesByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("ApprovedMidTermChangesByRole", integer);
  }

  public void setBoundSubmissionsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("BoundSubmissionsByActivity", integer);
  }

  public void setBoundSubmissionsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("BoundSubmissionsByRole", integer);
  }

  public void setCompletedActivities(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("CompletedActivities", integer);
  }

  public void setMisassignedActivities(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("MisassignedActivities", integer);
  }

  public void setMisassignedJobsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("MisassignedJobsByActivity", integer);
  }

  public void setMisassignedJobsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("MisassignedJobsByRole", integer);
  }

  public void setNewMidTermChangesByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NewMidTermChangesByActivity", integer);
  }

  public void setNewMidTermChangesByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NewMidTermChangesByRole", integer);
  }

  public void setNewRenewalsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NewRenewalsByActivity", integer);
  }

  public void setNewRenewalsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NewRenewalsByRole", integer);
  }

  public void setNewSubmissionsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NewSubmissionsByActivity", integer);
  }

  public void setNewSubmissionsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NewSubmissionsByRole", integer);
  }

  public void setNonRenewedRenewalsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NonRenewedRenewalsByActivity", integer);
  }

  public void setNonRenewedRenewalsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NonRenewedRenewalsByRole", integer);
  }

  public void setNotTakenRenewalsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NotTakenRenewalsByActivity", integer);
  }

  public void setNotTakenRenewalsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("NotTakenRenewalsByRole", integer);
  }

  public void setOpenActivities(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OpenActivities", integer);
  }

  public void setOpenMidTermChangesByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OpenMidTermChangesByActivity", integer);
  }

  public void setOpenMidTermChangesByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OpenMidTermChangesByRole", integer);
  }

  public void setOpenRenewalsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OpenRenewalsByActivity", integer);
  }

  public void setOpenRenewalsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OpenRenewalsByRole", integer);
  }

  public void setOpenSubmissionsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OpenSubmissionsByActivity", integer);
  }

  public void setOpenSubmissionsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OpenSubmissionsByRole", integer);
  }

  public void setOverdueActivities(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("OverdueActivities", integer);
  }

  public void setRenewedRenewalsByActivity(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("RenewedRenewalsByActivity", integer);
  }

  public void setRenewedRenewalsByRole(Integer integer) {
    ((entity.KeyableBean) this).setFieldValue("RenewedRenewalsByRole", integer);
  }

  // The group and user are links: a key set here is read back as the linked bean's key, and
  // queries on Group and User see it.
  public Key getGroupID() {
    return StandInLinks.idOf(this, "Group");
  }

  public void setGroupID(Key groupID) {
    ((entity.KeyableBean) this).setFieldValue("Group", com.elnovio.pl.system.bundle.BeanStore.resolve(groupID));
  }

  public Key getUserID() {
    return StandInLinks.idOf(this, "User");
  }

  public void setUserID(Key userID) {
    ((entity.KeyableBean) this).setFieldValue("User", com.elnovio.pl.system.bundle.BeanStore.resolve(userID));
  }
}
