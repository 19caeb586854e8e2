// Stand-in for the host platform's OrganizationSearchCriteriaInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.OrganizationSearchCriteria;

public class OrganizationSearchCriteriaInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<OrganizationSearchCriteria, OrganizationSearchCriteriaInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<OrganizationSearchCriteria, OrganizationSearchCriteriaInternal>>(OrganizationSearchCriteriaInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<OrganizationSearchCriteria, OrganizationSearchCriteriaInternal>() {
      @Override
      public OrganizationSearchCriteriaInternal getInternalInterface(OrganizationSearchCriteria bean) {
        return StandInInternalView.of(bean, OrganizationSearchCriteriaInternal.class);
      }

      @Override
      public Object getImplementation(OrganizationSearchCriteria bean, String interfaceName) {
        return null;
      }
    });
  }
}
