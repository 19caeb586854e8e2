// Stand-in for the host platform's UserRoleAssignmentDelegateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

import entity.Group;
import entity.User;

public interface UserRoleAssignmentDelegateInternal extends AssignableInternal {
  default void setAssignedGroup(Group group) {
    ((entity.KeyableBean) this).setFieldValue("AssignedGroup", group);
  }

  default void setAssignedUser(User user) {
    ((entity.KeyableBean) this).setFieldValue("AssignedUser", user);
  }

  default Key getAssignedUserID() {
    return StandInLinks.idOf(this, "AssignedUser");
  }

  default Key getAssignedGroupID() {
    return StandInLinks.idOf(this, "AssignedGroup");
  }

  default void setAssignedByUserID(Key key) {
    ((entity.KeyableBean) this).setFieldValue("AssignedByUserID", key);
  }

  default Object getUserRoleOwner() {
    return null;
  }
}
