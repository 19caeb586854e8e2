// Stand-in for the host platform's ProducerCodeInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.ProducerCode;

public class ProducerCodeInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<ProducerCode, ProducerCodeInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<ProducerCode, ProducerCodeInternal>>(ProducerCodeInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<ProducerCode, ProducerCodeInternal>() {
      @Override
      public ProducerCodeInternal getInternalInterface(ProducerCode bean) {
        return StandInInternalView.of(bean, ProducerCodeInternal.class);
      }

      @Override
      public Object getImplementation(ProducerCode bean, String interfaceName) {
        return null;
      }
    });
  }
}
