// Stand-in for the host platform's RIRiskInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RIRisk;

public class RIRiskInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RIRisk, RIRiskInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RIRisk, RIRiskInternal>>(RIRiskInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RIRisk, RIRiskInternal>() {
      @Override
      public RIRiskInternal getInternalInterface(RIRisk bean) {
        return StandInInternalView.of(bean, RIRiskInternal.class);
      }

      @Override
      public Object getImplementation(RIRisk bean, String interfaceName) {
        return null;
      }
    });
  }
}
