/*
 * Widens activity edit permission: a user passes if the inherited check allows it, or if the
 * activity is currently assigned and that user made the assignment.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pl.domain.activity.impl.EditActivityPermissionHandler;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Activity;
import entity.Assignable;
import entity.User;

import gw.pl.persistence.core.Key;

import typekey.AssignmentStatus;

public class EditPCActivityPermissionHandler extends EditActivityPermissionHandler {

  /**
   * Grants edit rights through the normal check, or when the activity is assigned and was assigned by the user.
   */
  @Override
  public boolean hasPermission(User user, Object target) {
    // The extra rule applies only to a non-null user and an Activity target; any other target
    // depends solely on the inherited check.
    return super.hasPermission(user, target)
        || user != null && target instanceof Activity && isAssignedByUser((Activity) target, user.getID());
  }

  protected boolean isAssignedByUser(Assignable assignable, Key userId) {
    // Both conditions must hold, so once an activity the user assigned leaves ASSIGNED status, the
    // user loses this extra right.
    return AssignmentStatus.TC_ASSIGNED.equals(assignable.getAssignmentStatus()) && userId.equals(InternalMethods.asAssignableInternal(assignable).getAssignedByUserID());
  }

  public String getDescription() {
    return new DisplayKey("Java.Permission.Activity.Edit").localize();
  }
}
