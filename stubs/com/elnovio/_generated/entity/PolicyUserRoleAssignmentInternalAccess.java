// Stand-in for the host platform's PolicyUserRoleAssignmentInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyUserRoleAssignment;

public class PolicyUserRoleAssignmentInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyUserRoleAssignment, PolicyUserRoleAssignmentInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyUserRoleAssignment, PolicyUserRoleAssignmentInternal>>(PolicyUserRoleAssignmentInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyUserRoleAssignment, PolicyUserRoleAssignmentInternal>() {
      @Override
      public PolicyUserRoleAssignmentInternal getInternalInterface(PolicyUserRoleAssignment bean) {
        return StandInInternalView.of(bean, PolicyUserRoleAssignmentInternal.class);
      }

      @Override
      public Object getImplementation(PolicyUserRoleAssignment bean, String interfaceName) {
        return null;
      }
    });
  }
}
