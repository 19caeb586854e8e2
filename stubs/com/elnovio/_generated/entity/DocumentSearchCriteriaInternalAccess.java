// Stand-in for the host platform's DocumentSearchCriteriaInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.DocumentSearchCriteria;

public class DocumentSearchCriteriaInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<DocumentSearchCriteria, DocumentSearchCriteriaInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<DocumentSearchCriteria, DocumentSearchCriteriaInternal>>(DocumentSearchCriteriaInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<DocumentSearchCriteria, DocumentSearchCriteriaInternal>() {
      @Override
      public DocumentSearchCriteriaInternal getInternalInterface(DocumentSearchCriteria bean) {
        return StandInInternalView.of(bean, DocumentSearchCriteriaInternal.class);
      }

      @Override
      public Object getImplementation(DocumentSearchCriteria bean, String interfaceName) {
        return null;
      }
    });
  }
}
