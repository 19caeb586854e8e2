// Stand-in for the host platform's ProductSelectionInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.ProductSelection;

public class ProductSelectionInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<ProductSelection, ProductSelectionInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<ProductSelection, ProductSelectionInternal>>(ProductSelectionInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<ProductSelection, ProductSelectionInternal>() {
      @Override
      public ProductSelectionInternal getInternalInterface(ProductSelection bean) {
        return StandInInternalView.of(bean, ProductSelectionInternal.class);
      }

      @Override
      public Object getImplementation(ProductSelection bean, String interfaceName) {
        return null;
      }
    });
  }
}
