// Stand-in for the host platform's TerritoryCodeInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.TerritoryCode;

public class TerritoryCodeInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<TerritoryCode, TerritoryCodeInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<TerritoryCode, TerritoryCodeInternal>>(TerritoryCodeInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<TerritoryCode, TerritoryCodeInternal>() {
      @Override
      public TerritoryCodeInternal getInternalInterface(TerritoryCode bean) {
        return StandInInternalView.of(bean, TerritoryCodeInternal.class);
      }

      @Override
      public Object getImplementation(TerritoryCode bean, String interfaceName) {
        return null;
      }
    });
  }
}
