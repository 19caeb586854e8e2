// Stand-in for the host platform's WorkflowSearchCriteriaInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.WorkflowSearchCriteria;

public class WorkflowSearchCriteriaInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<WorkflowSearchCriteria, WorkflowSearchCriteriaInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<WorkflowSearchCriteria, WorkflowSearchCriteriaInternal>>(WorkflowSearchCriteriaInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<WorkflowSearchCriteria, WorkflowSearchCriteriaInternal>() {
      @Override
      public WorkflowSearchCriteriaInternal getInternalInterface(WorkflowSearchCriteria bean) {
        return StandInInternalView.of(bean, WorkflowSearchCriteriaInternal.class);
      }

      @Override
      public Object getImplementation(WorkflowSearchCriteria bean, String interfaceName) {
        return null;
      }
    });
  }
}
