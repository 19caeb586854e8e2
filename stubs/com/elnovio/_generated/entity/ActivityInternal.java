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

public class ActivityInternal {
  public boolean assign(Group group, User user) {
    return false;
  }

  public void cancel() {
  }

  public Object getAssignedGroupID() {
    return null;
  }

  public Object getAssignedUserID() {
    return null;
  }

  public void setAccountID(Key key) {
  }

  public void setAsViewed() {
  }

  public void setAssociatedPeriod(PolicyPeriod policyPeriod) {
  }

  public void setAssociatedRole(UserRole userRole) {
  }

  public void setContactID(Key key) {
  }

  public void setCreateTime(Date date) {
  }

  public void setJob(Job job) {
  }

  public void setPolicy(Policy policy) {
  }
}
