// Stand-in for the host platform's JobInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Job;

public class JobInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Job, JobInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Job, JobInternal>>(JobInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Job, JobInternal>() {
      @Override
      public JobInternal getInternalInterface(Job bean) {
        return StandInInternalView.of(bean, JobInternal.class);
      }

      @Override
      public Object getImplementation(Job bean, String interfaceName) {
        return null;
      }
    });
  }
}
