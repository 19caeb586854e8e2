// Stand-in for the host platform's ContactSearchCriteriaInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.ContactSearchCriteria;

public class ContactSearchCriteriaInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<ContactSearchCriteria, ContactSearchCriteriaInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<ContactSearchCriteria, ContactSearchCriteriaInternal>>(ContactSearchCriteriaInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<ContactSearchCriteria, ContactSearchCriteriaInternal>() {
      @Override
      public ContactSearchCriteriaInternal getInternalInterface(ContactSearchCriteria bean) {
        return StandInInternalView.of(bean, ContactSearchCriteriaInternal.class);
      }

      @Override
      public Object getImplementation(ContactSearchCriteria bean, String interfaceName) {
        return null;
      }
    });
  }
}
