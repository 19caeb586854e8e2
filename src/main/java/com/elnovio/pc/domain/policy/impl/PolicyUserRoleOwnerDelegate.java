/*
 * Makes a policy the owner of user-role assignments through the assignment's policy property,
 * applies the policy-exclusive constraint, and uses the policy's display name in errors.
 */
package com.elnovio.pc.domain.policy.impl;

import com.elnovio.pl.domain.assignment.impl.UserRoleOwnerDelegateBase;

import entity.Policy;
import entity.PolicyUserRoleAssignment;

import typekey.UserRoleConstraint;

class PolicyUserRoleOwnerDelegate extends UserRoleOwnerDelegateBase
{
  public PolicyUserRoleOwnerDelegate(Policy policy)
  {
    // Binds the base delegate to this policy and to the assignment's policy foreign key, which
    // links assignments to their owner.
    super(policy, PolicyUserRoleAssignment.POLICY_PROP.get());
  }

  protected UserRoleConstraint getExclusiveConstraint()
  {
    return UserRoleConstraint.TC_POLICYEXCLUSIVE;
  }

  protected String getUserRoleOwnerNameForError()
  {
    return _owner.getDisplayName();
  }

}
