// Stand-in for the host platform's Assignable: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;

public interface Assignable extends com.elnovio._generated.entity.AssignableInternal, KeyableBean {
  EntityTypeReference<Assignable> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Assignable");
  DynamicEntityPropertyInfoReference ASSIGNEDGROUP_DYNPROP = new DynamicEntityPropertyInfoReference<>("AssignedGroup", false);
  DynamicEntityPropertyInfoReference ASSIGNEDUSER_DYNPROP = new DynamicEntityPropertyInfoReference<>("AssignedUser", false);

  /** Assigns the bean to the group and user. */
  default boolean assign(Group group, User user) {
    StandInFieldStore.set(this, "AssignedGroup", group);
    StandInFieldStore.set(this, "AssignedUser", user);
    StandInFieldStore.set(this, "AssignmentStatus", typekey.AssignmentStatus.TC_ASSIGNED);
    return true;
  }

  /**
   * This stub ignores both arguments, assigns no user and always returns false, whereas the
   * platform's method tries to pick a user from the group in turn.
   */
  default boolean assignUserByRoundRobin(boolean includeSubGroups, Group group) {
    return false;
  }

  default Group getAssignedGroup() {
    return (Group) StandInFieldStore.get(this, "AssignedGroup");
  }

  default AssignableQueue getAssignedQueue() {
    return (AssignableQueue) StandInFieldStore.get(this, "AssignedQueue");
  }

  default User getAssignedUser() {
    return (User) StandInFieldStore.get(this, "AssignedUser");
  }

  default typekey.AssignmentStatus getAssignmentStatus() {
    return (typekey.AssignmentStatus) StandInFieldStore.get(this, "AssignmentStatus");
  }
}
