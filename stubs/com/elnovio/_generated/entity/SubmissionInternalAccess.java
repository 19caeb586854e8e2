// Stand-in for the host platform's SubmissionInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Submission;

public class SubmissionInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Submission, SubmissionInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Submission, SubmissionInternal>>(SubmissionInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Submission, SubmissionInternal>() {
      @Override
      public SubmissionInternal getInternalInterface(Submission bean) {
        return StandInInternalView.of(bean, SubmissionInternal.class);
      }

      @Override
      public Object getImplementation(Submission bean, String interfaceName) {
        return null;
      }
    });
  }
}
