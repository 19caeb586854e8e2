// Stand-in for the host platform's PaymentPlanSummaryInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.PaymentPlanSummary;

public class PaymentPlanSummaryInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<PaymentPlanSummary, PaymentPlanSummaryInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<PaymentPlanSummary, PaymentPlanSummaryInternal>>(PaymentPlanSummaryInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<PaymentPlanSummary, PaymentPlanSummaryInternal>() {
      @Override
      public PaymentPlanSummaryInternal getInternalInterface(PaymentPlanSummary bean) {
        return StandInInternalView.of(bean, PaymentPlanSummaryInternal.class);
      }

      @Override
      public Object getImplementation(PaymentPlanSummary bean, String interfaceName) {
        return null;
      }
    });
  }
}
