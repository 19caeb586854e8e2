package com.elnovio.pc.domain.activity;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.Activity;
import entity.User;
import entity.UserRoleAssignmentDelegate;
import entity.UserRoleOwner;

import gw.api.assignment.RoleAssignee;
import gw.api.assignment.SuggestedAssigneeBuilderBase;

import java.util.List;
import java.util.Set;

import typekey.UserRole;

/**
 * Class to create a list of SuggestedAssignee objects.
 */
public class PCSuggestedAssigneeBuilder extends SuggestedAssigneeBuilderBase {

  /**
   * May be null. It is passed unchanged into every RoleAssignee built by addAssignmentRoles.
   */
  private User _defaultUser;

  /**
   * Construct a builder given the activities that need assignment and a default user
   * possibly for a rollover.
   */
  public PCSuggestedAssigneeBuilder(Activity[] toBeAssigned, User defaultUser) {
    // using _canCheckWorkload ensures you won't get workload of assigned users when bulk assigning
    super(toBeAssigned, true);
    _defaultUser = defaultUser;
  }

  /**
   * Add the list of suggested assignee objects to the assignees list and the set of added objects
   * to the set of already added objects.
   */
  protected void addSuggestedAssignees(List list, Set alreadyAdded) {
    // The order of these calls sets the order in which suggestions are appended to list.
    addLoggedInUser(list, alreadyAdded);
    addGroupSupervisor(list, alreadyAdded);
    addUserRoleOwnerUsers((Activity[]) getToBeAssigned(), list, alreadyAdded);
    addQueues(list, alreadyAdded);
    addGroupMembers(list, alreadyAdded);
    addAssignmentRoles((Activity[]) getToBeAssigned(), list, alreadyAdded);
  }

  /**
   * Add list of suggested assignee objects for users who have a role on the jobs of the given activities.
   * If no default user is set these will just be list box items.  If a default user is set then the
   * UserBuilder will check to see if user has the appropriate role to display as a list box item.
   */
  void addUserRoleOwnerUsers(Activity[] toBeAssigned, List list, Set alreadyAdded) {
    // Reads the first element only, so an empty array throws ArrayIndexOutOfBoundsException.
    // Owners are compared by ID, and one activity with a null or different owner means no role
    // users are suggested.
    UserRoleOwner userRoleOwner = toBeAssigned[0].getUserRoleOwner();
    if (null != userRoleOwner) {  // job or account activities only
      for (int i = 1; i < toBeAssigned.length; i++) {
        Activity activity = toBeAssigned[i];
        if (activity.getUserRoleOwner() == null || !userRoleOwner.getID().equals(activity.getUserRoleOwner().getID())) {
          return;  // activities do not share one role owner
        }
      }
      UserRoleAssignmentDelegate[] assignments = InternalMethods.asUserRoleOwnerInternal(userRoleOwner).getRoleAssignments();
      if (null != assignments) {
        for (UserRoleAssignmentDelegate assignment : assignments) {
          addUser(assignment.getAssignedUser(), assignment.getAssignedGroup(), list, alreadyAdded);
        }
      }
    }
  }

  /**
   * Add AssignmentRoles for each user assignment role on this activity's job or account.
   */
  void addAssignmentRoles(Activity[] toBeAssigned, List list, Set alreadyAdded) {
    // Uses only the first activity's owner, without the shared-owner check done in
    // addUserRoleOwnerUsers. An empty array throws here too.
    UserRoleOwner userRoleOwner = toBeAssigned[0].getUserRoleOwner();
    if (null != userRoleOwner) {  // handles job or account activities only
      UserRoleAssignmentDelegate[] assignments = InternalMethods.asUserRoleOwnerInternal(userRoleOwner).getRoleAssignments();
      if (null != assignments) {
        for (UserRoleAssignmentDelegate assignment : assignments) {
          UserRole role = assignment.getRole();
          if (null != role) {
            RoleAssignee roleAssignee = new RoleAssignee(role, _defaultUser);
            // alreadyAdded is read here but never updated.
            if (!alreadyAdded.contains(roleAssignee)) {
              list.add(roleAssignee);
            }
          }
        }
      }
    }
  }
}
