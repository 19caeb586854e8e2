// Stand-in for the host platform's InternalMethods: only the members this code base calls.
package com.elnovio.pl.system.internal;

import com.elnovio._generated.entity.UserRoleOwnerInternal;
import com.elnovio._generated.entity.UserRoleAssignmentDelegateInternal;
import com.elnovio._generated.entity.UserInternal;
import com.elnovio._generated.entity.UserGroupStatsInternal;
import com.elnovio._generated.entity.RoleInternal;
import com.elnovio._generated.entity.RetireableInternal;
import com.elnovio._generated.entity.OrganizationSearchCriteriaInternal;
import com.elnovio._generated.entity.MessageInternal;
import com.elnovio._generated.entity.KeyableBeanInternal;
import com.elnovio._generated.entity.HistoryInternal;
import com.elnovio._generated.entity.GroupUserInternal;
import com.elnovio._generated.entity.GroupInternal;
import com.elnovio._generated.entity.EffDatedInternal;
import com.elnovio._generated.entity.EffDatedBranchInternal;
import com.elnovio._generated.entity.DocumentSearchCriteriaInternal;
import com.elnovio._generated.entity.ContactInternal;
import com.elnovio._generated.entity.AssignableQueueInternal;
import com.elnovio._generated.entity.AssignableInternal;
import com.elnovio._generated.entity.ActivityInternal;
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

/**
 * Converts public entity, bundle, property-info, query-result and table objects to internal views.
 * Most methods pass the argument and the wanted interface to StandInInternalView.of. An
 * EntityBundleImpl instead gets a private view that forwards clearing, eviction, loading, refresh
 * and version push or rollback to it, finds beans by scanning with BeanStore.same, and lists
 * modified beans as inserted then updated. Entity-type and link infos are cast, failing on other
 * types, while a column info that is not internal gives null. Property, monetary and query-result
 * objects without an internal side get wrapper or empty implementations; tables and edge-link
 * infos return unchanged.
 */
public class InternalMethods {
  public static ActivityInternal asActivityInternal(Activity activity) {
    return com.elnovio._generated.entity.StandInInternalView.of(activity, ActivityInternal.class);
  }

  public static AssignableInternal asAssignableInternal(Assignable assignable) {
    return com.elnovio._generated.entity.StandInInternalView.of(assignable, AssignableInternal.class);
  }

  public static AssignableQueueInternal asAssignableQueueInternal(AssignableQueue assignableQueue) {
    return com.elnovio._generated.entity.StandInInternalView.of(assignableQueue, AssignableQueueInternal.class);
  }

  public static BeanInternal asBeanInternal(Object o) {
    return o == null ? null : new BeanInternal((gw.pl.persistence.core.Bean) o);
  }

  /** A bundle that is not its own internal view is seen through one that answers from it. */
  public static BundleInternal asBundleInternal(Bundle bundle) {
    if (bundle instanceof com.elnovio.pl.system.bundle.EntityBundleImpl) {
      return new EntityBundleInternal((com.elnovio.pl.system.bundle.EntityBundleImpl) bundle);
    }
    return com.elnovio._generated.entity.StandInInternalView.of(bundle, BundleInternal.class);
  }

  /** The internal view of an in-memory bundle: its own beans, by key. */
  private static final class EntityBundleInternal extends BundleInternal {
    private final com.elnovio.pl.system.bundle.EntityBundleImpl _bundle;

    EntityBundleInternal(com.elnovio.pl.system.bundle.EntityBundleImpl bundle) {
      _bundle = bundle;
    }

    @Override
    public void clear() {
      _bundle.clear();
    }

    @Override
    public void evict(gw.pl.persistence.core.Key key) {
      _bundle.evict(key);
    }

    /** The bean of that key that the bundle holds, or null. */
    @Override
    public entity.KeyableBean getBeanInBundle(Object o) {
      for (entity.KeyableBean bean : _bundle.getBeansInBundle()) {
        if (com.elnovio.pl.system.bundle.BeanStore.same(bean, o)) {
          return bean;
        }
      }
      return null;
    }

    @Override
    public Iterable<?> getBeansInBundle() {
      return _bundle.getBeansInBundle();
    }

    @Override
    public Iterable<Object> getModifiedBeans() {
      java.util.List<Object> beans = new java.util.ArrayList<>(_bundle.getInsertedBeans());
      beans.addAll(_bundle.getUpdatedBeans());
      return beans;
    }

    @Override
    public boolean isForDelete(Object o) {
      for (entity.KeyableBean bean : _bundle.getRemovedBeans()) {
        if (com.elnovio.pl.system.bundle.BeanStore.same(bean, o)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public <T> java.util.List<T> loadBeans(java.util.Collection<gw.pl.persistence.core.Key> keys) {
      return _bundle.loadBeans(keys);
    }

    @Override
    public com.elnovio.commons.entity.EntityBundleVersion pushVersion() {
      return _bundle.pushVersion();
    }

    @Override
    public void refresh() {
      _bundle.refresh();
    }

    @Override
    public void rollbackVersion(com.elnovio.commons.entity.EntityBundleVersion entityBundleVersion) {
      _bundle.rollbackVersion(entityBundleVersion);
    }
  }

  public static ContactInternal asContactInternal(Contact contact) {
    return com.elnovio._generated.entity.StandInInternalView.of(contact, ContactInternal.class);
  }

  public static DocumentSearchCriteriaInternal asDocumentSearchCriteriaInternal(DocumentSearchCriteria documentSearchCriteria) {
    return com.elnovio._generated.entity.StandInInternalView.of(documentSearchCriteria, DocumentSearchCriteriaInternal.class);
  }

  public static EffDatedBranchInternal asEffDatedBranchInternal(EffDatedBranch effDatedBranch) {
    return com.elnovio._generated.entity.StandInInternalView.of(effDatedBranch, EffDatedBranchInternal.class);
  }

  public static EffDatedInternal asEffDatedInternal(EffDated effDated) {
    return com.elnovio._generated.entity.StandInInternalView.of(effDated, EffDatedInternal.class);
  }

  public static GroupInternal asGroupInternal(Group group) {
    return com.elnovio._generated.entity.StandInInternalView.of(group, GroupInternal.class);
  }

  public static GroupUserInternal asGroupUserInternal(GroupUser groupUser) {
    return com.elnovio._generated.entity.StandInInternalView.of(groupUser, GroupUserInternal.class);
  }

  public static HistoryInternal asHistoryInternal(History history) {
    return com.elnovio._generated.entity.StandInInternalView.of(history, HistoryInternal.class);
  }

  public static IArrayPropInfoInternal asIArrayPropInfoInternal(IArrayPropertyInfo iArrayPropertyInfo) {
    return com.elnovio._generated.entity.StandInInternalView.of(iArrayPropertyInfo, IArrayPropInfoInternal.class);
  }

  public static com.elnovio.commons.entity.type2.IColumnPropInfoInternal asIColumnPropInfoInternal(IColumnPropertyInfo iColumnPropertyInfo) {
    return iColumnPropertyInfo instanceof com.elnovio.commons.entity.type2.IColumnPropInfoInternal ? (com.elnovio.commons.entity.type2.IColumnPropInfoInternal) iColumnPropertyInfo : null;
  }

  public static IEdgeLinkPropertyInfo asIEdgeLinkPropertyInfoInternal(IEdgeLinkPropertyInfo iEdgeLinkPropertyInfo) {
    return iEdgeLinkPropertyInfo;
  }

  public static IEntityPropInfoInternal asIEntityPropInfoInternal(Object o) {
    if (o == null || o instanceof IEntityPropInfoInternal) {
      return (IEntityPropInfoInternal) o;
    }
    return new com.elnovio.commons.entity.type2.EntityPropInfoInternalView((gw.entity.IEntityPropertyInfo) o);
  }

  public static IEntityTypeInternal asIEntityTypeInternal(IEntityType iEntityType) {
    return (IEntityTypeInternal) iEntityType;
  }

  public static com.elnovio.commons.entity.type2.ILinkPropInfoInternal asILinkPropInfoInternal(ILinkPropertyInfo iLinkPropertyInfo) {
    return (com.elnovio.commons.entity.type2.ILinkPropInfoInternal) iLinkPropertyInfo;
  }

  public static com.elnovio.commons.entity.type2.IMonetaryAmountPropInfoInternal asIMonetaryAmountPropertyInfoInternal(IMonetaryAmountPropertyInfo iMonetaryAmountPropertyInfo) {
    if (iMonetaryAmountPropertyInfo instanceof com.elnovio.commons.entity.type2.IMonetaryAmountPropInfoInternal) {
      return (com.elnovio.commons.entity.type2.IMonetaryAmountPropInfoInternal) iMonetaryAmountPropertyInfo;
    }
    return new com.elnovio.commons.entity.type2.IMonetaryAmountPropInfoInternal() {
      public String getAmountPropertyName() {
        return iMonetaryAmountPropertyInfo.getAmountPropertyName();
      }

      public String getCurrencyPropertyName() {
        return iMonetaryAmountPropertyInfo.getCurrencyPropertyName();
      }
    };
  }

  /**
   * Query results that have no internal side of their own get one that ignores the chunk size.
   */
  public static com.elnovio.pl.system.database.IQueryResultInternal asIQueryResultInternal(Object o) {
    if (o instanceof com.elnovio.pl.system.database.IQueryResultInternal) {
      return (com.elnovio.pl.system.database.IQueryResultInternal) o;
    }
    return new com.elnovio.pl.system.database.IQueryResultInternal() { };
  }

  public static IEntityPropInfoInternal asIQueryablePropertyInfoInternal(IEntityPropertyInfo iEntityPropertyInfo) {
    return asIEntityPropInfoInternal(iEntityPropertyInfo);
  }

  public static KeyableBeanInternal asKeyableBeanInternal(Object o) {
    return com.elnovio._generated.entity.StandInInternalView.of(o, KeyableBeanInternal.class);
  }

  public static MessageInternal asMessageInternal(Message message) {
    return com.elnovio._generated.entity.StandInInternalView.of(message, MessageInternal.class);
  }

  public static OrganizationSearchCriteriaInternal asOrganizationSearchCriteriaInternal(OrganizationSearchCriteria organizationSearchCriteria) {
    return com.elnovio._generated.entity.StandInInternalView.of(organizationSearchCriteria, OrganizationSearchCriteriaInternal.class);
  }

  public static PurgedRootInfoInternal asPurgedRootInfoInternal(PurgedRootInfo purgedRootInfo) {
    return com.elnovio._generated.entity.StandInInternalView.of(purgedRootInfo, PurgedRootInfoInternal.class);
  }

  public static RetireableInternal asRetireableInternal(Object o) {
    return com.elnovio._generated.entity.StandInInternalView.of(o, RetireableInternal.class);
  }

  public static RoleInternal asRoleInternal(Role role) {
    return com.elnovio._generated.entity.StandInInternalView.of(role, RoleInternal.class);
  }

  public static <T> Table<T> asTableInternal(Table<T> table) {
    return table;
  }

  public static UserGroupStatsInternal asUserGroupStatsInternal(UserGroupStats userGroupStats) {
    return com.elnovio._generated.entity.StandInInternalView.of(userGroupStats, UserGroupStatsInternal.class);
  }

  public static UserInternal asUserInternal(User user) {
    return com.elnovio._generated.entity.StandInInternalView.of(user, UserInternal.class);
  }

  public static UserRoleAssignmentDelegateInternal asUserRoleAssignmentDelegateInternal(UserRoleAssignmentDelegate userRoleAssignmentDelegate) {
    return com.elnovio._generated.entity.StandInInternalView.of(userRoleAssignmentDelegate, UserRoleAssignmentDelegateInternal.class);
  }

  public static UserRoleOwnerInternal asUserRoleOwnerInternal(UserRoleOwner userRoleOwner) {
    return com.elnovio._generated.entity.StandInInternalView.of(userRoleOwner, UserRoleOwnerInternal.class);
  }
}
