// Stand-in for the host platform's ContactInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Contact;

public class ContactInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Contact, ContactInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Contact, ContactInternal>>(ContactInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Contact, ContactInternal>() {
      @Override
      public ContactInternal getInternalInterface(Contact bean) {
        return StandInInternalView.of(bean, ContactInternal.class);
      }

      @Override
      public Object getImplementation(Contact bean, String interfaceName) {
        return null;
      }
    });
  }
}
