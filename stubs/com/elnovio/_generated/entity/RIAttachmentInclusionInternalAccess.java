// Stand-in for the host platform's RIAttachmentInclusionInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RIAttachmentInclusion;

public class RIAttachmentInclusionInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RIAttachmentInclusion, RIAttachmentInclusionInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RIAttachmentInclusion, RIAttachmentInclusionInternal>>(RIAttachmentInclusionInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RIAttachmentInclusion, RIAttachmentInclusionInternal>() {
      @Override
      public RIAttachmentInclusionInternal getInternalInterface(RIAttachmentInclusion bean) {
        return StandInInternalView.of(bean, RIAttachmentInclusionInternal.class);
      }

      @Override
      public Object getImplementation(RIAttachmentInclusion bean, String interfaceName) {
        return null;
      }
    });
  }
}
