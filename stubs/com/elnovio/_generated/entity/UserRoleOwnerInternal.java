// Stand-in for the host platform's UserRoleOwnerInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.UserRoleAssignmentDelegate;

public interface UserRoleOwnerInternal {

  default UserRoleAssignmentDelegate[] getRoleAssignments() {
    return StandInLinks.array(this, "RoleAssignments", UserRoleAssignmentDelegate.class);
  }
}
