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

/**
 * Keeps the owner's user role assignments in its RoleAssignments array: an assignment is made
 * through the owner's createAndAddRoleAssignment and found again by role and user.
 */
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

  /** Assigns the role to the user in the group, on the owner's assignment for that role (one per role when the role is exclusive). */
  public UserRoleAssignmentDelegate assignUserRole(User user_value, Group group, UserRole role) {
    UserRoleAssignmentDelegate assignment = isExclusive(role) ? (UserRoleAssignmentDelegate) getUserRoleAssignmentByRole(role)
        : (UserRoleAssignmentDelegate) getUserRoleAssignment(user_value, role);
    if (assignment == null) {
      assignment = (UserRoleAssignmentDelegate) call("createAndAddRoleAssignment");
      assignment.setRole(role);
    }
    assignment.assign(group, user_value);
    return assignment;
  }

  public boolean autoAssignRole(UserRole userRole) {
    return false;
  }

  public UserRoleAssignmentDelegate[] getActiveUserRoleAssignments(UserRole userRole) {
    return getUserRoleAssignmentsByRole(userRole);
  }

  public Object getCurrentRoleAssignment() {
    return null;
  }

  public Object getOrCreateUserRoleAssignmentByRole(UserRole userRole, Bundle bundle) {
    Object assignment = getUserRoleAssignmentByRole(userRole);
    if (assignment == null) {
      assignment = call("createAndAddRoleAssignment");
      ((UserRoleAssignmentDelegate) assignment).setRole(userRole);
    }
    return assignment;
  }

  public Object getUserRoleAssignment(User user, UserRole userRole) {
    for (UserRoleAssignmentDelegate assignment : getUserRoleAssignmentsByRole(userRole)) {
      if (java.util.Objects.equals(user, assignment.getAssignedUser())) {
        return assignment;
      }
    }
    return null;
  }

  public Object getUserRoleAssignmentByRole(UserRole userRole) {
    UserRoleAssignmentDelegate[] assignments = getUserRoleAssignmentsByRole(userRole);
    return assignments.length == 0 ? null : assignments[0];
  }

  /** The owner's assignments of the role, in an array of the owner's assignment type. */
  public UserRoleAssignmentDelegate[] getUserRoleAssignmentsByRole(UserRole userRole) {
    java.util.List<UserRoleAssignmentDelegate> found = new java.util.ArrayList<>();
    for (UserRoleAssignmentDelegate assignment : ((com.elnovio._generated.entity.UserRoleOwnerInternal) _owner).getRoleAssignments()) {
      if (java.util.Objects.equals(userRole, assignment.getRole())) {
        found.add(assignment);
      }
    }
    Class<?> type = method("createAndAddRoleAssignment").getReturnType();
    return found.toArray((UserRoleAssignmentDelegate[]) java.lang.reflect.Array.newInstance(type, 0));
  }

  /** A role is exclusive to one user on the owner when it has the owner's exclusive constraint. */
  public boolean isExclusive(UserRole userRole) {
    typekey.UserRoleConstraint constraint = getExclusiveConstraint();
    return constraint != null && userRole != null && userRole.hasCategory(constraint);
  }

  protected typekey.UserRoleConstraint getExclusiveConstraint() {
    return null;
  }

  /** Takes the user's assignment of the role off the owner. */
  public void unassignUserRole(User user, UserRole userRole) {
    Object assignment = getUserRoleAssignment(user, userRole);
    if (assignment != null) {
      String name = "removeFromRoleAssignments";
      for (java.lang.reflect.Method m : _owner.getClass().getMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(assignment)) {
          invoke(m, assignment);
          return;
        }
      }
      ((KeyableBean) assignment).remove();
      // the removed assignment leaves the owner's array
      Object[] all = (Object[]) _owner.getFieldValue("RoleAssignments");
      if (all != null) {
        _owner.setFieldValue("RoleAssignments", java.util.Arrays.stream(all).filter(e -> e != assignment)
            .toArray(n -> (Object[]) java.lang.reflect.Array.newInstance(all.getClass().getComponentType(), n)));
      }
    }
  }

  private java.lang.reflect.Method method(String name) {
    try {
      return _owner.getClass().getMethod(name);
    } catch (NoSuchMethodException e) {
      throw new IllegalStateException(_owner.getClass().getName() + " has no " + name, e);
    }
  }

  private Object call(String name) {
    return invoke(method(name));
  }

  private Object invoke(java.lang.reflect.Method m, Object... args) {
    try {
      return m.invoke(_owner, args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
  }

  public UserMessage[] validateAssignments() {
    return null;
  }
}
