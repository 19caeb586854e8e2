/*
 * Merges the delegate internal interface and the public methods into one type, adding no members.
 */
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.assignment.UserRoleAssignmentPublicMethods;

public interface UserRoleAssignmentInternal extends UserRoleAssignmentDelegateInternal, UserRoleAssignmentPublicMethods {
}
