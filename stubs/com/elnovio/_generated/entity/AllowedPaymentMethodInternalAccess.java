// Stand-in for the host platform's AllowedPaymentMethodInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AllowedPaymentMethod;

public class AllowedPaymentMethodInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AllowedPaymentMethod, AllowedPaymentMethodInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AllowedPaymentMethod, AllowedPaymentMethodInternal>>(AllowedPaymentMethodInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AllowedPaymentMethod, AllowedPaymentMethodInternal>() {
      @Override
      public AllowedPaymentMethodInternal getInternalInterface(AllowedPaymentMethod bean) {
        return StandInInternalView.of(bean, AllowedPaymentMethodInternal.class);
      }

      @Override
      public Object getImplementation(AllowedPaymentMethod bean, String interfaceName) {
        return null;
      }
    });
  }
}
