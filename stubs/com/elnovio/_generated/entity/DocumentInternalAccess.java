// Stand-in for the host platform's DocumentInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Document;

public class DocumentInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Document, DocumentInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Document, DocumentInternal>>(DocumentInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<Document, DocumentInternal>() {
      @Override
      public DocumentInternal getInternalInterface(Document bean) {
        return StandInInternalView.of(bean, DocumentInternal.class);
      }

      @Override
      public Object getImplementation(Document bean, String interfaceName) {
        return null;
      }
    });
  }
}
