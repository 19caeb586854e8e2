// Stand-in for the host platform's JobUserRoleAssignmentInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.JobUserRoleAssignment;

public class JobUserRoleAssignmentInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<JobUserRoleAssignment, JobUserRoleAssignmentInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<JobUserRoleAssignment, JobUserRoleAssignmentInternal>>(JobUserRoleAssignmentInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<JobUserRoleAssignment, JobUserRoleAssignmentInternal>() {
      @Override
      public JobUserRoleAssignmentInternal getInternalInterface(JobUserRoleAssignment bean) {
        return StandInInternalView.of(bean, JobUserRoleAssignmentInternal.class);
      }

      @Override
      public Object getImplementation(JobUserRoleAssignment bean, String interfaceName) {
        return null;
      }
    });
  }
}
