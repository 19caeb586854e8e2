// Stand-in for the host platform's AuditInformationInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AuditInformation;

public class AuditInformationInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AuditInformation, AuditInformationInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AuditInformation, AuditInformationInternal>>(AuditInformationInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AuditInformation, AuditInformationInternal>() {
      @Override
      public AuditInformationInternal getInternalInterface(AuditInformation bean) {
        return StandInInternalView.of(bean, AuditInformationInternal.class);
      }

      @Override
      public Object getImplementation(AuditInformation bean, String interfaceName) {
        return null;
      }
    });
  }
}
