// Stand-in for the host platform's RIAgreementInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.RIAgreement;

public class RIAgreementInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<RIAgreement, RIAgreementInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<RIAgreement, RIAgreementInternal>>(RIAgreementInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<RIAgreement, RIAgreementInternal>() {
      @Override
      public RIAgreementInternal getInternalInterface(RIAgreement bean) {
        return StandInInternalView.of(bean, RIAgreementInternal.class);
      }

      @Override
      public Object getImplementation(RIAgreement bean, String interfaceName) {
        return null;
      }
    });
  }
}
