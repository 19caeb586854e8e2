// Stand-in for the host platform's UserGroupStatsInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

import entity.UserGroupStats;

public class UserGroupStatsInternal {
  public Object getNumberOfActivities() {
    return null;
  }

  public Object getNumberOfJobsByActivity() {
    return null;
  }

  public Object getNumberOfJobsByRole() {
    return null;
  }

  public void incApprovedMidTermChangesByActivity(int i) {
  }

  public void incApprovedMidTermChangesByRole(int i) {
  }

  public void incBoundSubmissionsByActivity(int i) {
  }

  public void incBoundSubmissionsByRole(int i) {
  }

  public void incCompletedActivities(int i) {
  }

  public void incMisassignedActivities(Object o) {
  }

  public void incMisassignedJobsByActivity(Object o) {
  }

  public void incMisassignedJobsByRole(Object o) {
  }

  public void incNewMidTermChangesByActivity(int i) {
  }

  public void incNewMidTermChangesByRole(int i) {
  }

  public void incNewRenewalsByActivity(int i) {
  }

  public void incNewRenewalsByRole(int i) {
  }

  public void incNewSubmissionsByActivity(int i) {
  }

  public void incNewSubmissionsByRole(int i) {
  }

  public void incNonRenewedRenewalsByActivity(int i) {
  }

  public void incNonRenewedRenewalsByRole(int i) {
  }

  public void incNotTakenRenewalsByActivity(int i) {
  }

  public void incNotTakenRenewalsByRole(int i) {
  }

  public void incOpenMidTermChangesByActivity(int i) {
  }

  public void incOpenMidTermChangesByRole(int i) {
  }

  public void incOpenRenewalsByActivity(int i) {
  }

  public void incOpenRenewalsByRole(int i) {
  }

  public void incOpenSubmissionsByActivity(int i) {
  }

  public void incOpenSubmissionsByRole(int i) {
  }

  public void incOverdueActivities(int i) {
  }

  public void incRenewedRenewalsByActivity(int i) {
  }

  public void incRenewedRenewalsByRole(int i) {
  }

  public void mergeIn(UserGroupStats userGroupStats) {
  }

  public void reset() {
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

  private Key _groupID;
  private Key _userID;

  public Key getGroupID() {
    return _groupID;
  }

  public void setGroupID(Key groupID) {
    _groupID = groupID;
  }

  public Key getUserID() {
    return _userID;
  }

  public void setUserID(Key userID) {
    _userID = userID;
  }
}
