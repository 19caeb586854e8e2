// Stand-in for the host platform's WorksheetContainerInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.WorksheetContainer;

public class WorksheetContainerInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<WorksheetContainer, WorksheetContainerInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<WorksheetContainer, WorksheetContainerInternal>>(WorksheetContainerInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<WorksheetContainer, WorksheetContainerInternal>() {
      @Override
      public WorksheetContainerInternal getInternalInterface(WorksheetContainer bean) {
        return StandInInternalView.of(bean, WorksheetContainerInternal.class);
      }

      @Override
      public Object getImplementation(WorksheetContainer bean, String interfaceName) {
        return null;
      }
    });
  }
}
