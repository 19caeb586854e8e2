// Stand-in for the host platform's OrganizationUnderwriterInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.OrganizationUnderwriter;

public class OrganizationUnderwriterInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<OrganizationUnderwriter, OrganizationUnderwriterInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<OrganizationUnderwriter, OrganizationUnderwriterInternal>>(OrganizationUnderwriterInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<OrganizationUnderwriter, OrganizationUnderwriterInternal>() {
      @Override
      public OrganizationUnderwriterInternal getInternalInterface(OrganizationUnderwriter bean) {
        return StandInInternalView.of(bean, OrganizationUnderwriterInternal.class);
      }

      @Override
      public Object getImplementation(OrganizationUnderwriter bean, String interfaceName) {
        return null;
      }
    });
  }
}
