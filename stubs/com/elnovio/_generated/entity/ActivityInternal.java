// Stand-in for the host platform's ActivityInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Group;
import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.User;
import gw.pl.persistence.core.Key;
import java.util.Date;
import typekey.UserRole;

public class ActivityInternal extends com.elnovio.pl.persistence.code.StandInBean {
  /**
   * Always returns false and assigns nobody in this stub, unlike the platform's assign, which
   * makes the assignment it reports on.
   */
  public boolean assign(Group group, User user) {
    return false;
  }

  /** Closes the activity as canceled, today. */
  public void cancel() {
    ((entity.KeyableBean) this).setFieldValue("Status", typekey.ActivityStatus.TC_CANCELED);
    ((entity.KeyableBean) this).setFieldValue("CloseDate", gw.api.util.DateUtil.currentDate());
  }

  public Key getAssignedGroupID() {
    return StandInLinks.idOf(this, "AssignedGroup");
  }

  public Key getAssignedUserID() {
    return StandInLinks.idOf(this, "AssignedUser");
  }

  public void setAccountID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("AccountID", key);
  }

  /**
   * Empty body: nothing is marked as viewed in this stub, unlike the platform.
   */
  public void setAsViewed() {
  }

  public void setAssociatedPeriod(PolicyPeriod policyPeriod) {
    ((entity.KeyableBean) this).setFieldValue("AssociatedPeriod", policyPeriod);
  }

  public void setAssociatedRole(UserRole userRole) {
    ((entity.KeyableBean) this).setFieldValue("AssociatedRole", userRole);
  }

  public void setContactID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("ContactID", key);
  }

  public void setCreateTime(Date date) {
    ((entity.KeyableBean) this).setFieldValue("CreateTime", date);
  }

  public void setJob(Job job) {
    ((entity.KeyableBean) this).setFieldValue("Job", job);
  }

  public void setPolicy(Policy policy) {
    ((entity.KeyableBean) this).setFieldValue("Policy", policy);
  }
}
