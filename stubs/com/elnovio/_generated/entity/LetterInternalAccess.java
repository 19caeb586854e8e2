// Stand-in for the host platform's LetterInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Letter;

public class LetterInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Letter, LetterInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Letter, LetterInternal>>(LetterInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Letter, LetterInternal>() {
      @Override
      public LetterInternal getInternalInterface(Letter bean) {
        return StandInInternalView.of(bean, LetterInternal.class);
      }

      @Override
      public Object getImplementation(Letter bean, String interfaceName) {
        return null;
      }
    });
  }
}
