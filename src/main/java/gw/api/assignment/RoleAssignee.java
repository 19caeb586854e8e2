/*
 * Assigns an Activity or UserRoleAssignment to whoever holds a given UserRole, falling back to the
 * carrier organization's root group and a default user. An Activity is asked to assign itself to
 * the role. A UserRoleAssignment whose owner is a UserRoleOwner copies the group and user from
 * that owner's assignment with the same role. If neither path succeeds, the default user is used;
 * when none was given, it is looked up once and kept in the instance.
 */
package gw.api.assignment;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.exception.IllegalAssignmentException;
import com.elnovio.pl.system.exception.NoAssignmentFoundException;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Activity;
import entity.Assignable;
import entity.User;
import entity.UserRoleAssignment;
import entity.UserRoleAssignmentDelegate;

import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Key;

import typekey.UserRole;

public class RoleAssignee
    implements Assignee {
  final private UserRole role;
  /**
   * Not final: when null, assignToThis fills it on the first fallback and reuses it on later calls
   * to the same instance.
   */
  private User defaultUser;

  public RoleAssignee(final UserRole role) {
    this.role = role;
    this.defaultUser = null;
  }

  public RoleAssignee(final UserRole role, User defaultUser) {
    this.role = role;
    this.defaultUser = defaultUser;
  }

  public void assignToThis(Assignable assignableBean)
      throws NoAssignmentFoundException, IllegalAssignmentException {

    PCLoggerCategory.ASSIGNMENT.info("RoleAssignee assigning " + role);


    if (assignableBean instanceof Activity) {

      Activity activity = (Activity) assignableBean;

      if (activity.assignToRole(role)) {
        return;
      }
    } else if (assignableBean instanceof UserRoleAssignment) {

      UserRoleAssignment roleAssignment = (UserRoleAssignment) assignableBean;

      // Only owners implementing UserRoleOwner are searched for an existing assignment of the same
      // role; any other owner goes straight to the fallback.
      if (InternalMethods.asUserRoleAssignmentDelegateInternal(roleAssignment).getUserRoleOwner() instanceof UserRoleOwner) {
        UserRoleOwner owner = (UserRoleOwner) InternalMethods.asUserRoleAssignmentDelegateInternal(roleAssignment).getUserRoleOwner();

        PCLoggerCategory.ASSIGNMENT.info("RoleAssignee for " + owner);

        if (owner != null) {
          UserRoleAssignmentDelegate other = owner.getUserRoleAssignmentByRole(role);

          PCLoggerCategory.ASSIGNMENT.info("RoleAssignee same as " + other);

          if (other != null) {
            PCLoggerCategory.ASSIGNMENT.info("RoleAssignee gr " + other.getAssignedGroup() + " user=" + other.getAssignedUser());

            // A false return from assign does not throw; control falls through to the default
            // assignment below.
            if (roleAssignment.assign(other.getAssignedGroup(), other.getAssignedUser())) {
              return;
            }
          }
        }
      }
    }

    // Fall back to the default owner in the carrier's root group
    if (defaultUser == null) {
      Key defaultUserKey = PLDependencies.getUserFinder().findDefaultOwner();
      defaultUser = (User) PLDependencies.getUserFinder().findByUserID(defaultUserKey).getAtMostOneRow();
    }

    // If this last assignment also fails, a UserDisplayableException is raised naming the bean,
    // the role and the default user.
    if (!assignableBean.assign(PLDependencies.getOrganizationFinder().findCarrierOrganization().getRootGroup(), defaultUser)) {
      throw new UserDisplayableException(new DisplayKey("Java.Assignment.RoleAssignee.DefaultAssignmentFailed"),
          assignableBean, role, defaultUser);
    }

  }


  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    RoleAssignee that = (RoleAssignee) o;

    // Equality uses only the role, so assignees with different default users compare equal;
    // hashCode also uses only the role, which keeps the two consistent.
    return role.equals(that.role);

  }


  public int hashCode() {
    return 29 * role.hashCode();
  }


  public String toString() {
    if (null != role) {
      return role.getDisplayName();
    } else {
      return new DisplayKey("Java.Assignment.RoleAssignee.NoRole").localize();
    }
  }
}
