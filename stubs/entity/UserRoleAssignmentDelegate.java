// Stand-in for the host platform's UserRoleAssignmentDelegate: only the members this code base calls.
package entity;

public interface UserRoleAssignmentDelegate {
  default boolean assign(Group group, User user) {
    return false;
  }

  default boolean assignUserByRoundRobin(boolean useRoundRobinAssignment, Group bundleGroup) {
    return false;
  }

  default Group getAssignedGroup() {
    return null;
  }

  default User getAssignedUser() {
    return null;
  }

  default typekey.UserRole getRole() {
    return null;
  }

  default void setRole(typekey.UserRole userRole) {
  }
}
