// Stand-in for the host platform's AddressInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Address;

public class AddressInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Address, AddressInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Address, AddressInternal>>(AddressInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Address, AddressInternal>() {
      @Override
      public AddressInternal getInternalInterface(Address bean) {
        return StandInInternalView.of(bean, AddressInternal.class);
      }

      @Override
      public Object getImplementation(Address bean, String interfaceName) {
        return null;
      }
    });
  }
}
