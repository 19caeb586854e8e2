// Stand-in for the host platform's DiagRatingWorksheetRefInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.DiagRatingWorksheetRef;

public class DiagRatingWorksheetRefInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<DiagRatingWorksheetRef, DiagRatingWorksheetRefInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<DiagRatingWorksheetRef, DiagRatingWorksheetRefInternal>>(DiagRatingWorksheetRefInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<DiagRatingWorksheetRef, DiagRatingWorksheetRefInternal>() {
      @Override
      public DiagRatingWorksheetRefInternal getInternalInterface(DiagRatingWorksheetRef bean) {
        return StandInInternalView.of(bean, DiagRatingWorksheetRefInternal.class);
      }

      @Override
      public Object getImplementation(DiagRatingWorksheetRef bean, String interfaceName) {
        return null;
      }
    });
  }
}
