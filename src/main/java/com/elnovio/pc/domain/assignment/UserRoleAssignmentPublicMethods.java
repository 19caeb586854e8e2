/*
 * Domain-visible entity interface, published to Gosu, that declares a setter and getter pair for
 * the assigned User.
 */
package com.elnovio.pc.domain.assignment;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.User;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UserRoleAssignmentPublicMethods {
  void setAssignedUserWithUpdate(User assignedUser);

  User getAssignedUserWithUpdate();
}
