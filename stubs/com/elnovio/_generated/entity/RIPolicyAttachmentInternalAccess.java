// Stand-in for the host platform's RIPolicyAttachmentInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RIPolicyAttachment;

public class RIPolicyAttachmentInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RIPolicyAttachment, RIPolicyAttachmentInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RIPolicyAttachment, RIPolicyAttachmentInternal>>(RIPolicyAttachmentInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RIPolicyAttachment, RIPolicyAttachmentInternal>() {
      @Override
      public RIPolicyAttachmentInternal getInternalInterface(RIPolicyAttachment bean) {
        return StandInInternalView.of(bean, RIPolicyAttachmentInternal.class);
      }

      @Override
      public Object getImplementation(RIPolicyAttachment bean, String interfaceName) {
        return null;
      }
    });
  }
}
