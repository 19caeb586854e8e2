// Stand-in for the host platform's CoverageSymbolGroupInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.CoverageSymbolGroup;

public class CoverageSymbolGroupInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<CoverageSymbolGroup, CoverageSymbolGroupInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<CoverageSymbolGroup, CoverageSymbolGroupInternal>>(CoverageSymbolGroupInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<CoverageSymbolGroup, CoverageSymbolGroupInternal>() {
      @Override
      public CoverageSymbolGroupInternal getInternalInterface(CoverageSymbolGroup bean) {
        return StandInInternalView.of(bean, CoverageSymbolGroupInternal.class);
      }

      @Override
      public Object getImplementation(CoverageSymbolGroup bean, String interfaceName) {
        return null;
      }
    });
  }
}
