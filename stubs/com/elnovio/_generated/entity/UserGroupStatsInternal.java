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
  }

  public void setApprovedMidTermChangesByRole(Integer integer) {
  }

  public void setBoundSubmissionsByActivity(Integer integer) {
  }

  public void setBoundSubmissionsByRole(Integer integer) {
  }

  public void setCompletedActivities(Integer integer) {
  }

  public void setMisassignedActivities(Integer integer) {
  }

  public void setMisassignedJobsByActivity(Integer integer) {
  }

  public void setMisassignedJobsByRole(Integer integer) {
  }

  public void setNewMidTermChangesByActivity(Integer integer) {
  }

  public void setNewMidTermChangesByRole(Integer integer) {
  }

  public void setNewRenewalsByActivity(Integer integer) {
  }

  public void setNewRenewalsByRole(Integer integer) {
  }

  public void setNewSubmissionsByActivity(Integer integer) {
  }

  public void setNewSubmissionsByRole(Integer integer) {
  }

  public void setNonRenewedRenewalsByActivity(Integer integer) {
  }

  public void setNonRenewedRenewalsByRole(Integer integer) {
  }

  public void setNotTakenRenewalsByActivity(Integer integer) {
  }

  public void setNotTakenRenewalsByRole(Integer integer) {
  }

  public void setOpenActivities(Integer integer) {
  }

  public void setOpenMidTermChangesByActivity(Integer integer) {
  }

  public void setOpenMidTermChangesByRole(Integer integer) {
  }

  public void setOpenRenewalsByActivity(Integer integer) {
  }

  public void setOpenRenewalsByRole(Integer integer) {
  }

  public void setOpenSubmissionsByActivity(Integer integer) {
  }

  public void setOpenSubmissionsByRole(Integer integer) {
  }

  public void setOverdueActivities(Integer integer) {
  }

  public void setRenewedRenewalsByActivity(Integer integer) {
  }

  public void setRenewedRenewalsByRole(Integer integer) {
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
