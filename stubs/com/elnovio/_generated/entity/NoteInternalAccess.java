// Stand-in for the host platform's NoteInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Note;

public class NoteInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Note, NoteInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Note, NoteInternal>>(NoteInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Note, NoteInternal>() {
      @Override
      public NoteInternal getInternalInterface(Note bean) {
        return StandInInternalView.of(bean, NoteInternal.class);
      }

      @Override
      public Object getImplementation(Note bean, String interfaceName) {
        return null;
      }
    });
  }
}
