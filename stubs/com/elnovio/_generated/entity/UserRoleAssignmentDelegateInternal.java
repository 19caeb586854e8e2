// Stand-in for the host platform's UserRoleAssignmentDelegateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Group;
import entity.User;

public interface UserRoleAssignmentDelegateInternal {
  default void setAssignedGroup(Group group) {
  }

  default void setAssignedUser(User user) {
  }
}
