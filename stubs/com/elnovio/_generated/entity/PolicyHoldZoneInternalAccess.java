// Stand-in for the host platform's PolicyHoldZoneInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PolicyHoldZone;

public class PolicyHoldZoneInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PolicyHoldZone, PolicyHoldZoneInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PolicyHoldZone, PolicyHoldZoneInternal>>(PolicyHoldZoneInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PolicyHoldZone, PolicyHoldZoneInternal>() {
      @Override
      public PolicyHoldZoneInternal getInternalInterface(PolicyHoldZone bean) {
        return StandInInternalView.of(bean, PolicyHoldZoneInternal.class);
      }

      @Override
      public Object getImplementation(PolicyHoldZone bean, String interfaceName) {
        return null;
      }
    });
  }
}
