// Stand-in for the host platform's NoteSearchCriteriaInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.NoteSearchCriteria;

public class NoteSearchCriteriaInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<NoteSearchCriteria, NoteSearchCriteriaInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<NoteSearchCriteria, NoteSearchCriteriaInternal>>(NoteSearchCriteriaInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<NoteSearchCriteria, NoteSearchCriteriaInternal>() {
      @Override
      public NoteSearchCriteriaInternal getInternalInterface(NoteSearchCriteria bean) {
        return StandInInternalView.of(bean, NoteSearchCriteriaInternal.class);
      }

      @Override
      public Object getImplementation(NoteSearchCriteria bean, String interfaceName) {
        return null;
      }
    });
  }
}
