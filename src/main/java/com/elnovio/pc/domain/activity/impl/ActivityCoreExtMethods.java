/*
 * Declares the domain-visible activity extension methods. It also holds a finder field, which as
 * an interface field is implicitly static and final, so all users share one ActivityFinderImpl
 * instance.
 */
package com.elnovio.pc.domain.activity.impl;

import com.elnovio.pc.domain.activity.PublicActivityFinder;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.PolicyPeriod;
import entity.RenewalGroup;
import entity.UserRoleOwner;

import typekey.UserRole;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface ActivityCoreExtMethods {
  // shared finder instance for activities
  PublicActivityFinder finder = new ActivityFinderImpl();

  @Deprecated
  public String getRelatedTo();

  public PolicyPeriod getPolicyPeriod();

  public boolean assignToRole(UserRole userRole);

  /**
   * Returns Object because the result may be a user, a queue or a group.
   */
  public Object getAssignedTo();

  public RenewalGroup getRenewalGroup();

  /**
   * Either a job or an account can own the user roles.
   */
  public UserRoleOwner getUserRoleOwner();

  public boolean associatedItemIsArchived();
}
