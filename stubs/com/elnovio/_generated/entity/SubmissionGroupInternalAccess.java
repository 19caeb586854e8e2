// Stand-in for the host platform's SubmissionGroupInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.SubmissionGroup;

public class SubmissionGroupInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<SubmissionGroup, SubmissionGroupInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<SubmissionGroup, SubmissionGroupInternal>>(SubmissionGroupInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<SubmissionGroup, SubmissionGroupInternal>() {
      @Override
      public SubmissionGroupInternal getInternalInterface(SubmissionGroup bean) {
        return StandInInternalView.of(bean, SubmissionGroupInternal.class);
      }

      @Override
      public Object getImplementation(SubmissionGroup bean, String interfaceName) {
        return null;
      }
    });
  }
}
