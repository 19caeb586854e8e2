// Stand-in for the host platform's UWIssueTypeInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.UWIssueType;

public class UWIssueTypeInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<UWIssueType, UWIssueTypeInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<UWIssueType, UWIssueTypeInternal>>(UWIssueTypeInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<UWIssueType, UWIssueTypeInternal>() {
      @Override
      public UWIssueTypeInternal getInternalInterface(UWIssueType bean) {
        return StandInInternalView.of(bean, UWIssueTypeInternal.class);
      }

      @Override
      public Object getImplementation(UWIssueType bean, String interfaceName) {
        return null;
      }
    });
  }
}
