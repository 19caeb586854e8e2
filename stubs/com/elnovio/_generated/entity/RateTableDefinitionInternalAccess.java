// Stand-in for the host platform's RateTableDefinitionInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RateTableDefinition;

public class RateTableDefinitionInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RateTableDefinition, RateTableDefinitionInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RateTableDefinition, RateTableDefinitionInternal>>(RateTableDefinitionInternalAccess.class);

  static {
    // Until the entity installs its own access, the internal interface is a view of the stand-in entity.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RateTableDefinition, RateTableDefinitionInternal>() {
      @Override
      public RateTableDefinitionInternal getInternalInterface(RateTableDefinition bean) {
        return new RateTableDefinitionInternal(bean);
      }

      @Override
      public Object getImplementation(RateTableDefinition bean, String interfaceName) {
        return null;
      }
    });
  }
}
