// Stand-in for the host platform's Assignable: only the members this code base calls.
package entity;

import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface Assignable extends UserRoleAssignmentDelegate {
  DynamicEntityPropertyInfoReference ASSIGNEDGROUP_DYNPROP = null;
  DynamicEntityPropertyInfoReference ASSIGNEDUSER_DYNPROP = null;

  default boolean assign(Group group, User user) {
    return false;
  }

  default boolean assignUserByRoundRobin(boolean includeSubGroups, Group group) {
    return false;
  }

  default Group getAssignedGroup() {
    return null;
  }

  default AssignableQueue getAssignedQueue() {
    return null;
  }

  default User getAssignedUser() {
    return null;
  }

  default Object getAssignmentStatus() {
    return null;
  }
}
