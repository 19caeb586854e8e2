// Stand-in for the host platform's AccountUserRoleAssignmentInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AccountUserRoleAssignment;

public class AccountUserRoleAssignmentInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AccountUserRoleAssignment, AccountUserRoleAssignmentInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AccountUserRoleAssignment, AccountUserRoleAssignmentInternal>>(AccountUserRoleAssignmentInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AccountUserRoleAssignment, AccountUserRoleAssignmentInternal>() {
      @Override
      public AccountUserRoleAssignmentInternal getInternalInterface(AccountUserRoleAssignment bean) {
        return StandInInternalView.of(bean, AccountUserRoleAssignmentInternal.class);
      }

      @Override
      public Object getImplementation(AccountUserRoleAssignment bean, String interfaceName) {
        return null;
      }
    });
  }
}
