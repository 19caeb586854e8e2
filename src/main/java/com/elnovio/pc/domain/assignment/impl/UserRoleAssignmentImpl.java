/*
 * Aspect logic for UserRoleAssignment plus static helpers that give a user a role on a
 * UserRoleOwner. The creator helpers resolve the current user, then delegate to
 * assignUserToOwnerWithRole. That method picks the user's default assignment group, or else the
 * organization's root group, and calls the owner's assignUserRole. The instance setter keeps the
 * assigned user and group consistent, and writes go through the internal interface.
 */
package com.elnovio.pc.domain.assignment.impl;

import com.elnovio.pc.domain.assignment.UserRoleAssignmentPublicMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.aspect.AspectBase;
import com.elnovio.pl.system.exception.NoAssignmentFoundException;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.logging.PLLoggerCategory;

import entity.Group;
import entity.User;
import entity.UserRoleAssignment;
import entity.UserRoleOwner;

import gw.pl.persistence.core.Key;

import typekey.UserRole;

public class UserRoleAssignmentImpl extends AspectBase implements UserRoleAssignmentPublicMethods {
  public UserRoleAssignmentImpl(UserRoleAssignment owner) {
    super(owner);
  }

  protected UserRoleAssignment getOwner() {
    return (UserRoleAssignment)super.getOwner();
  }

  public User getAssignedUserWithUpdate() {
    return getAssignedUser();
  }

  /**
   * Stores the new user, then clears the assigned group when the user is null or does not belong
   * to the previously assigned group. A group the new user belongs to is kept.
   */
  public void setAssignedUserWithUpdate(User user) {
    // The group is read before the user is replaced, because the membership test is against the
    // group held at the time of the change.
    Group group = getAssignedGroup();
    setAssignedUser(user);
    if (user == null || !user.getAllGroups().contains(group)) {
      setAssignedGroup(null);
    }
  }

  static public void assignCurrentUserToOwnerAsCreator(UserRoleOwner owner) {
    assignUserToOwnerAsCreator(PLDependencies.getCommonDependencies().getCurrentUser(), owner);
  }

  static public void assignUserToOwnerAsCreator(User user, UserRoleOwner owner) {
    assignUserToOwnerWithRole(user, owner, UserRole.TC_CREATOR);
  }

  static public void assignUserToOwnerWithRole(User user, UserRoleOwner owner, UserRole role) {
    // A user with no credential counts as eligible, as does a user with an active credential. A
    // null user or an inactive credential makes the call do nothing.
    if (user != null && (user.getCredential() == null || user.getCredential().isActive())) {
      Key groupid = InternalMethods.asUserInternal(user).getDefaultAssignmentGroupID();
      // Without a default assignment group, the root group of the user's organization is used
      // instead.
      if (groupid == null) {
        groupid = user.getOrganization().getRootGroup().getID();
      }
      if (groupid != null) {
        try {
          // The group is loaded by key from the user's own bundle. A NoAssignmentFoundException is
          // only logged as a warning, so the caller continues with no role assigned.
          owner.assignUserRole(user, (Group) user.getBundle().loadBean(groupid), role);
        } catch (NoAssignmentFoundException e) {
          PLLoggerCategory.ASSIGNMENT.warn("Unable to assign current user as the " + role + " to " + owner.getIntrinsicType() + ".");
        }
      }
    }
  }

  //
  // Helper methods
  //

  private User getAssignedUser() {
    return getOwner().getAssignedUser();
  }

  private Group getAssignedGroup() {
    return getOwner().getAssignedGroup();
  }

  private void setAssignedUser(User value) {
    com.elnovio.pc.system.internal.InternalMethods.asUserRoleAssignmentInternal(getOwner()).setAssignedUser(value);
  }

  private void setAssignedGroup(Group value) {
    com.elnovio.pc.system.internal.InternalMethods.asUserRoleAssignmentInternal(getOwner()).setAssignedGroup(value);
  }

}
