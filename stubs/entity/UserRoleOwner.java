// Stand-in for the host platform's UserRoleOwner: only the members this code base calls.
package entity;

public interface UserRoleOwner {
  default void assignUserRole(User user, Group group, typekey.UserRole userRole) {
  }

  default Object getID() {
    return null;
  }


  default Assignable getUserRoleAssignmentByRole(typekey.UserRole userRole) {
    return null;
  }
}
