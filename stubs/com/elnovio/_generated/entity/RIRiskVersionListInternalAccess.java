// Stand-in for the host platform's RIRiskVersionListInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RIRiskVersionList;

public class RIRiskVersionListInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RIRiskVersionList, RIRiskVersionListInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RIRiskVersionList, RIRiskVersionListInternal>>(RIRiskVersionListInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RIRiskVersionList, RIRiskVersionListInternal>() {
      @Override
      public RIRiskVersionListInternal getInternalInterface(RIRiskVersionList bean) {
        return StandInInternalView.of(bean, RIRiskVersionListInternal.class);
      }

      @Override
      public Object getImplementation(RIRiskVersionList bean, String interfaceName) {
        return null;
      }
    });
  }
}
