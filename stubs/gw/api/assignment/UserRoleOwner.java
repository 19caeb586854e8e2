// Stand-in for the host platform's UserRoleOwner: only the members this code base calls.
package gw.api.assignment;

import entity.Group;
import entity.User;
import entity.UserRoleAssignmentDelegate;
import typekey.UserRole;

/**
 * Every method gives null here; the platform's owner returns and creates user role assignments.
 */
public interface UserRoleOwner {
  default Object assignUserRole(User user, Group group, UserRole role) {
    return null;
  }

  default Object[] getActiveUserRoleAssignments(UserRole role) {
    return null;
  }

  default Object getCurrentRoleAssignment() {
    return null;
  }

  default Object getOrCreateUserRoleAssignmentByRole(UserRole role) {
    return null;
  }

  default Object getUserRoleAssignment(User user, UserRole role) {
    return null;
  }

  default UserRoleAssignmentDelegate getUserRoleAssignmentByRole(UserRole role) {
    return null;
  }

  default Object[] getUserRoleAssignmentsByRole(UserRole role) {
    return null;
  }
}
