// Stand-in for the host platform's AgreementParticipantInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.AgreementParticipant;

public class AgreementParticipantInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<AgreementParticipant, AgreementParticipantInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<AgreementParticipant, AgreementParticipantInternal>>(AgreementParticipantInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<AgreementParticipant, AgreementParticipantInternal>() {
      @Override
      public AgreementParticipantInternal getInternalInterface(AgreementParticipant bean) {
        return StandInInternalView.of(bean, AgreementParticipantInternal.class);
      }

      @Override
      public Object getImplementation(AgreementParticipant bean, String interfaceName) {
        return null;
      }
    });
  }
}
