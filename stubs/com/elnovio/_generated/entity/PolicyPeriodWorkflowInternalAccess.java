// Stand-in for the host platform's PolicyPeriodWorkflowInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyPeriodWorkflow;

public class PolicyPeriodWorkflowInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyPeriodWorkflow, PolicyPeriodWorkflowInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyPeriodWorkflow, PolicyPeriodWorkflowInternal>>(PolicyPeriodWorkflowInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyPeriodWorkflow, PolicyPeriodWorkflowInternal>() {
      @Override
      public PolicyPeriodWorkflowInternal getInternalInterface(PolicyPeriodWorkflow bean) {
        return StandInInternalView.of(bean, PolicyPeriodWorkflowInternal.class);
      }

      @Override
      public Object getImplementation(PolicyPeriodWorkflow bean, String interfaceName) {
        return null;
      }
    });
  }
}
