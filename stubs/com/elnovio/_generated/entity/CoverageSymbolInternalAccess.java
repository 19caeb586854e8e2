// Stand-in for the host platform's CoverageSymbolInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.CoverageSymbol;

public class CoverageSymbolInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<CoverageSymbol, CoverageSymbolInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<CoverageSymbol, CoverageSymbolInternal>>(CoverageSymbolInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<CoverageSymbol, CoverageSymbolInternal>() {
      @Override
      public CoverageSymbolInternal getInternalInterface(CoverageSymbol bean) {
        return StandInInternalView.of(bean, CoverageSymbolInternal.class);
      }

      @Override
      public Object getImplementation(CoverageSymbol bean, String interfaceName) {
        return null;
      }
    });
  }
}
