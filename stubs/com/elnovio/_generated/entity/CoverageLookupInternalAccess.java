// Stand-in for the host platform's CoverageLookupInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.CoverageLookup;

public class CoverageLookupInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<CoverageLookup, CoverageLookupInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<CoverageLookup, CoverageLookupInternal>>(CoverageLookupInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<CoverageLookup, CoverageLookupInternal>() {
      @Override
      public CoverageLookupInternal getInternalInterface(CoverageLookup bean) {
        return StandInInternalView.of(bean, CoverageLookupInternal.class);
      }

      @Override
      public Object getImplementation(CoverageLookup bean, String interfaceName) {
        return null;
      }
    });
  }
}
