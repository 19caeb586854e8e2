// Stand-in for the host platform's UWRuleInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.UWRule;

public class UWRuleInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<UWRule, UWRuleInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<UWRule, UWRuleInternal>>(UWRuleInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess<UWRule, UWRuleInternal>() {
      @Override
      public UWRuleInternal getInternalInterface(UWRule bean) {
        return StandInInternalView.of(bean, UWRuleInternal.class);
      }

      @Override
      public Object getImplementation(UWRule bean, String interfaceName) {
        return null;
      }
    });
  }
}
