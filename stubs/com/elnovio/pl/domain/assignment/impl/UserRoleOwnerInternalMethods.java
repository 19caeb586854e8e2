// Stand-in for the host platform's UserRoleOwnerInternalMethods: only the members this code base calls.
package com.elnovio.pl.domain.assignment.impl;

public interface UserRoleOwnerInternalMethods {
  default Object[] getRoleAssignments() {
    return null;
  }
}
