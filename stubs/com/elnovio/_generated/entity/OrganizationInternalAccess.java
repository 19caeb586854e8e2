// Stand-in for the host platform's OrganizationInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Organization;

public class OrganizationInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Organization, OrganizationInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Organization, OrganizationInternal>>(OrganizationInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Organization, OrganizationInternal>() {
      @Override
      public OrganizationInternal getInternalInterface(Organization bean) {
        return StandInInternalView.of(bean, OrganizationInternal.class);
      }

      @Override
      public Object getImplementation(Organization bean, String interfaceName) {
        return null;
      }
    });
  }
}
