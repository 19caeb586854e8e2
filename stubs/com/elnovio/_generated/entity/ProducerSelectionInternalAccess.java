// Stand-in for the host platform's ProducerSelectionInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.ProducerSelection;

public class ProducerSelectionInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<ProducerSelection, ProducerSelectionInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<ProducerSelection, ProducerSelectionInternal>>(ProducerSelectionInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<ProducerSelection, ProducerSelectionInternal>() {
      @Override
      public ProducerSelectionInternal getInternalInterface(ProducerSelection bean) {
        return StandInInternalView.of(bean, ProducerSelectionInternal.class);
      }

      @Override
      public Object getImplementation(ProducerSelection bean, String interfaceName) {
        return null;
      }
    });
  }
}
