/*
 * Aspect implementation that gives a PCAssignable a single assignee display name, built only from
 * reading the owner's assigned user, queue and group.
 */
package com.elnovio.pc.domain.assignment.impl;

import com.elnovio.pc.domain.assignment.PCAssignablePublicMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.AssignableQueue;
import entity.Group;
import entity.PCAssignable;
import entity.User;

public class PCAssignableImpl extends AspectBase implements PCAssignablePublicMethods {
  public PCAssignableImpl(PCAssignable owner) {
    super(owner);
  }

  protected PCAssignable getOwner() {
    return (PCAssignable)super.getOwner();
  }

  // Returns the display name of the assigned user, queue, or group, in that order of preference.
  public String getAllAssigned() {
    String assignedName;
    if (getAssignedUser()!= null) {
      assignedName = getAssignedUser().getDisplayName();
    } else if (getAssignedQueue() != null) {
        assignedName = getAssignedQueue().getDisplayName();
    } else {
      // This branch is reached only when neither a user nor a queue is set, and it requires an
      // assigned group to be present.
      assignedName = getAssignedGroup().getDisplayName();
    }
    return assignedName;
  }

  private User getAssignedUser() {
    return getOwner().getAssignedUser();
  }

  private AssignableQueue getAssignedQueue() {
    return getOwner().getAssignedQueue();
  }

  private Group getAssignedGroup() {
    return getOwner().getAssignedGroup();
  }
}
