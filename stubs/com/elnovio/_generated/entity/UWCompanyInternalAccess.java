// Stand-in for the host platform's UWCompanyInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.UWCompany;

public class UWCompanyInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<UWCompany, UWCompanyInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<UWCompany, UWCompanyInternal>>(UWCompanyInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<UWCompany, UWCompanyInternal>() {
      @Override
      public UWCompanyInternal getInternalInterface(UWCompany bean) {
        return StandInInternalView.of(bean, UWCompanyInternal.class);
      }

      @Override
      public Object getImplementation(UWCompany bean, String interfaceName) {
        return null;
      }
    });
  }
}
