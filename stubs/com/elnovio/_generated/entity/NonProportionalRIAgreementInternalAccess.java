// Stand-in for the host platform's NonProportionalRIAgreementInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.NonProportionalRIAgreement;

public class NonProportionalRIAgreementInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<NonProportionalRIAgreement, NonProportionalRIAgreementInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<NonProportionalRIAgreement, NonProportionalRIAgreementInternal>>(NonProportionalRIAgreementInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<NonProportionalRIAgreement, NonProportionalRIAgreementInternal>() {
      @Override
      public NonProportionalRIAgreementInternal getInternalInterface(NonProportionalRIAgreement bean) {
        return StandInInternalView.of(bean, NonProportionalRIAgreementInternal.class);
      }

      @Override
      public Object getImplementation(NonProportionalRIAgreement bean, String interfaceName) {
        return null;
      }
    });
  }
}
