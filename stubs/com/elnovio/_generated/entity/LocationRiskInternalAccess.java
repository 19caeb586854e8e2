// Stand-in for the host platform's LocationRiskInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.LocationRisk;

public class LocationRiskInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<LocationRisk, LocationRiskInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<LocationRisk, LocationRiskInternal>>(LocationRiskInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<LocationRisk, LocationRiskInternal>() {
      @Override
      public LocationRiskInternal getInternalInterface(LocationRisk bean) {
        return StandInInternalView.of(bean, LocationRiskInternal.class);
      }

      @Override
      public Object getImplementation(LocationRisk bean, String interfaceName) {
        return null;
      }
    });
  }
}
