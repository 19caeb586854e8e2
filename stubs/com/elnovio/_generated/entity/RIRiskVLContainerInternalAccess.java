// Stand-in for the host platform's RIRiskVLContainerInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RIRiskVLContainer;

public class RIRiskVLContainerInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RIRiskVLContainer, RIRiskVLContainerInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RIRiskVLContainer, RIRiskVLContainerInternal>>(RIRiskVLContainerInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RIRiskVLContainer, RIRiskVLContainerInternal>() {
      @Override
      public RIRiskVLContainerInternal getInternalInterface(RIRiskVLContainer bean) {
        return StandInInternalView.of(bean, RIRiskVLContainerInternal.class);
      }

      @Override
      public Object getImplementation(RIRiskVLContainer bean, String interfaceName) {
        return null;
      }
    });
  }
}
