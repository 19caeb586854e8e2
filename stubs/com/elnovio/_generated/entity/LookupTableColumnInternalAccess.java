// Stand-in for the host platform's LookupTableColumnInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.LookupTableColumn;

public class LookupTableColumnInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<LookupTableColumn, LookupTableColumnInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<LookupTableColumn, LookupTableColumnInternal>>(LookupTableColumnInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<LookupTableColumn, LookupTableColumnInternal>() {
      @Override
      public LookupTableColumnInternal getInternalInterface(LookupTableColumn bean) {
        return StandInInternalView.of(bean, LookupTableColumnInternal.class);
      }

      @Override
      public Object getImplementation(LookupTableColumn bean, String interfaceName) {
        return null;
      }
    });
  }
}
