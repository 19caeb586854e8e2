// Stand-in for the host platform's UserRoleOwnerDelegateBase: only the members this code base calls.
package com.elnovio.pl.domain.assignment.impl;

import com.elnovio.pl.system.locale.UserMessage;
import entity.Group;
import entity.KeyableBean;
import entity.User;
import entity.UserRoleAssignmentDelegate;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import typekey.UserRole;

public class UserRoleOwnerDelegateBase {
  protected final KeyableBean _owner;
  private final IEntityPropertyInfo _ownerLink;

  /**
   * The owner and the link from each of its role assignments back to it.
   */
  public UserRoleOwnerDelegateBase(KeyableBean owner, IEntityPropertyInfo ownerLink) {
    _owner = owner;
    _ownerLink = ownerLink;
  }

  public UserRoleAssignmentDelegate assignUserRole(User user_value, Group group, UserRole role) {
    return null;
  }

  public boolean autoAssignRole(UserRole userRole) {
    return false;
  }

  public UserRoleAssignmentDelegate[] getActiveUserRoleAssignments(UserRole userRole) {
    return null;
  }

  public Object getCurrentRoleAssignment() {
    return null;
  }

  public Object getOrCreateUserRoleAssignmentByRole(UserRole userRole, Bundle bundle) {
    return null;
  }

  public Object getUserRoleAssignment(User user, UserRole userRole) {
    return null;
  }

  public Object getUserRoleAssignmentByRole(UserRole userRole) {
    return null;
  }

  public UserRoleAssignmentDelegate[] getUserRoleAssignmentsByRole(UserRole userRole) {
    return null;
  }

  public boolean isExclusive(UserRole userRole) {
    return false;
  }

  public void unassignUserRole(User user, UserRole userRole) {
  }

  public UserMessage[] validateAssignments() {
    return null;
  }
}
