// Stand-in for the host platform's InternalMethods: only the members this code base calls.
package com.elnovio.pl.system.internal;

import com.elnovio._generated.entity.PurgedRootInfoInternal;
import com.elnovio.commons.entity.type2.IArrayPropInfoInternal;
import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.pl.domain.persistence.core.impl.BeanInternal;
import com.elnovio.pl.domain.persistence.core.impl.BundleInternal;
import entity.Activity;
import entity.Assignable;
import entity.AssignableQueue;
import entity.Contact;
import entity.DocumentSearchCriteria;
import entity.EffDated;
import entity.EffDatedBranch;
import entity.Group;
import entity.GroupUser;
import entity.History;
import entity.Message;
import entity.OrganizationSearchCriteria;
import entity.PolicyPeriod;
import entity.PurgedRootInfo;
import entity.Role;
import entity.User;
import entity.UserGroupStats;
import entity.UserRoleAssignmentDelegate;
import entity.UserRoleOwner;
import gw.api.database.Table;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEdgeLinkPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.persistence.core.Bundle;

public class InternalMethods {
  public static Object asActivityInternal(Activity activity) {
    return null;
  }

  public static Object asAssignableInternal(Assignable assignable) {
    return null;
  }

  public static Object asAssignableQueueInternal(AssignableQueue assignableQueue) {
    return null;
  }

  public static BeanInternal asBeanInternal(Object o) {
    return null;
  }

  public static BundleInternal asBundleInternal(Bundle bundle) {
    return null;
  }

  public static Object asContactInternal(Contact contact) {
    return null;
  }

  public static Object asDocumentSearchCriteriaInternal(DocumentSearchCriteria documentSearchCriteria) {
    return null;
  }

  public static Object asEffDatedBranchInternal(EffDatedBranch effDatedBranch) {
    return null;
  }

  public static Object asEffDatedInternal(EffDated effDated) {
    return null;
  }

  public static Object asGroupInternal(Group group) {
    return null;
  }

  public static Object asGroupUserInternal(GroupUser groupUser) {
    return null;
  }

  public static Object asHistoryInternal(History history) {
    return null;
  }

  public static IArrayPropInfoInternal asIArrayPropInfoInternal(IArrayPropertyInfo iArrayPropertyInfo) {
    return null;
  }

  public static Object asIColumnPropInfoInternal(IColumnPropertyInfo iColumnPropertyInfo) {
    return null;
  }

  public static IEdgeLinkPropertyInfo asIEdgeLinkPropertyInfoInternal(IEdgeLinkPropertyInfo iEdgeLinkPropertyInfo) {
    return null;
  }

  public static IEntityPropInfoInternal asIEntityPropInfoInternal(Object o) {
    return null;
  }

  public static IEntityTypeInternal asIEntityTypeInternal(IEntityType iEntityType) {
    return null;
  }

  public static Object asILinkPropInfoInternal(ILinkPropertyInfo iLinkPropertyInfo) {
    return null;
  }

  public static Object asIMonetaryAmountPropertyInfoInternal(IMonetaryAmountPropertyInfo iMonetaryAmountPropertyInfo) {
    return null;
  }

  public static Object asIQueryResultInternal(Object o) {
    return null;
  }

  public static Object asIQueryablePropertyInfoInternal(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  public static Object asKeyableBeanInternal(Object o) {
    return null;
  }

  public static Object asMessageInternal(Message message) {
    return null;
  }

  public static Object asOrganizationSearchCriteriaInternal(OrganizationSearchCriteria organizationSearchCriteria) {
    return null;
  }

  public static PurgedRootInfoInternal asPurgedRootInfoInternal(PurgedRootInfo purgedRootInfo) {
    return null;
  }

  public static Object asRetireableInternal(Object o) {
    return null;
  }

  public static Object asRoleInternal(Role role) {
    return null;
  }

  public static Object asTableInternal(Table<PolicyPeriod> table) {
    return null;
  }

  public static Object asUserGroupStatsInternal(UserGroupStats userGroupStats) {
    return null;
  }

  public static Object asUserInternal(User user) {
    return null;
  }

  public static Object asUserRoleAssignmentDelegateInternal(UserRoleAssignmentDelegate userRoleAssignmentDelegate) {
    return null;
  }

  public static Object asUserRoleOwnerInternal(UserRoleOwner userRoleOwner) {
    return null;
  }
}
