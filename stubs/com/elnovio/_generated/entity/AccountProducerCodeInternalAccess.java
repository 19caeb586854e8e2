// Stand-in for the host platform's AccountProducerCodeInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountProducerCode;

public class AccountProducerCodeInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountProducerCode, AccountProducerCodeInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountProducerCode, AccountProducerCodeInternal>>(AccountProducerCodeInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountProducerCode, AccountProducerCodeInternal>() {
      @Override
      public AccountProducerCodeInternal getInternalInterface(AccountProducerCode bean) {
        return StandInInternalView.of(bean, AccountProducerCodeInternal.class);
      }

      @Override
      public Object getImplementation(AccountProducerCode bean, String interfaceName) {
        return null;
      }
    });
  }
}
