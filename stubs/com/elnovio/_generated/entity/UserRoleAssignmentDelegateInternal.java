// Stand-in for the host platform's UserRoleAssignmentDelegateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import gw.pl.persistence.core.Key;

import entity.Group;
import entity.User;

public interface UserRoleAssignmentDelegateInternal {
  default void setAssignedGroup(Group group) {
  }

  default void setAssignedUser(User user) {
  }

  default Key getAssignedUserID() {
    return null;
  }

  default Key getAssignedGroupID() {
    return null;
  }

  default void setAssignedByUserID(Key key) {
  }

  default Object getUserRoleOwner() {
    return null;
  }
}
