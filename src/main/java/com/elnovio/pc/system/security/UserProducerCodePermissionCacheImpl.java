/*
 * Answers which producer codes a user may act on, and with which permissions, by querying the
 * user's UserProducerCode rows, uniting the permissions of the user's roles on each code, and
 * pairing that set with the code's producer status. While enabled, each user's result is built on
 * the first lookup and kept in a concurrent map shared by all threads. While disabled, each call
 * queries afresh and never touches the map. start must run before caching takes effect, because it
 * both enables the cache and registers it so that cacheChanged can evict stale entries. stop
 * unregisters the cache, disables it and empties it.
 */
package com.elnovio.pc.system.security;

import com.google.gdata.util.common.base.Pair;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntitySourceWrapper;
import com.elnovio.pl.system.bundle.ReadOnlyBundle;
import com.elnovio.pl.system.cache.CacheChangeBatch;
import com.elnovio.pl.system.cache.GlobalCacheListener;
import com.elnovio.pl.system.cache2.CacheChange;
import com.elnovio.pl.system.dependency.ImInUrData;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.EntitySource;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Organization;
import entity.ProducerCode;
import entity.Role;
import entity.RolePrivilege;
import entity.User;
import entity.UserProducerCode;

import gw.api.database.IQuerySelectColumn;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryRow;
import gw.api.database.QuerySelectColumns;
import gw.api.database.Relop;
import gw.entity.IEntityType;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import typekey.ProducerStatus;
import typekey.SystemPermissionType;

/**
 * Caches, per user key, a map from each of the user's producer code keys to that code's producer
 * status and the union of permissions from the user's roles on it. Entries are built on first
 * request and dropped when users, role privileges, producer codes or user producer codes change.
 */
public class UserProducerCodePermissionCacheImpl implements UserProducerCodePermissionCache, GlobalCacheListener, ImInUrData {

  /**
   * Keyed by user key. Each value maps a producer code key to that code's status, as read when the
   * value was built, and to the union of the user's role permissions on it. This class never
   * changes an inner map after storing it, so readers share it without locking.
   */
  private final ConcurrentHashMap<Key,Map<Key,Pair<ProducerStatus,Set<SystemPermissionType>>>> _userPCStatusPermsMap;
  /**
   * Loads User and ProducerCode beans by key. The package-private constructor lets another source
   * be passed in.
   */
  private EntitySource _entitySource;
  /**
   * Starts false, so until start is called every lookup is computed directly and nothing is
   * cached.
   */
  private AtomicBoolean _enabled = new AtomicBoolean(false);

  /**
   * Creates a new UserProducerCodePermissionCacheImpl and injects it into PCDependencies
   */
  public static void init() {
    UserProducerCodePermissionCacheImpl instance = new UserProducerCodePermissionCacheImpl();
    PCDependencies.setUserProducerCodePermissionCache(instance);
  }

  public void flushCaches() {
    flushAllCaches();
  }

  public void resetStatistics() {
    //do nothing as we don't currently track any statistics
  }

  public UserProducerCodePermissionCacheImpl() {
    this(new EntitySourceWrapper());
  }

  UserProducerCodePermissionCacheImpl(EntitySource entitySource) {
    _entitySource = entitySource;
    _userPCStatusPermsMap = new ConcurrentHashMap<Key,Map<Key,Pair<ProducerStatus,Set<SystemPermissionType>>>>();
  }

  public void start() {
    setEnabled(true);
    PLDependencies.getGlobalCache().addListener(this);
  }

  public void stop() {
    // Any IllegalArgumentException from removal is swallowed, so the disable and flush below still
    // run when stop is repeated or start was never called.
    try {
      PLDependencies.getGlobalCache().removeListener(this);
    } catch (IllegalArgumentException e) {
      // Already removed, just ignore
    }
    // Disabling before the flush sends later lookups down the direct-query path instead of
    // refilling the map that is about to be cleared.
    setEnabled(false);
    flushAllCaches();
  }

  @Override
  public Set<ProducerCode> getProducerCodesForUserPermissions(Key userID, Set<ProducerStatus> producerStatuses, Set<SystemPermissionType> perms) {
    ArgCheck.nonNull(userID,"userID");
    ArgCheck.nonNull(producerStatuses,"producerStatuses");
    ArgCheck.nonNull(perms,"perms");
    // The user is loaded before the enabled check because both paths need it to test an external
    // user's organization status.
    User user = _entitySource.loadBean(userID);
    if(!_enabled.get()) {
      return constructProducerCodeSet(user,producerStatuses,perms);
    }
    loadStatusAndPermissionMap(userID);
    return getProducerCodesFromMap(_userPCStatusPermsMap.get(userID), user, producerStatuses, perms);
  }

  @Override
  public Set<SystemPermissionType> getUserProducerCodePermissions(Key userID, Key producerCodeID) {
    ArgCheck.nonNull(userID, "userID");
    ArgCheck.nonNull(producerCodeID, "producerCodeID");
    if(!_enabled.get()) {
      return computeUserProducerCodePermissions(userID, producerCodeID);
    }
    loadStatusAndPermissionMap(userID);
    // Yields an empty set when the user holds no role on that producer code.
    return getPermissionsFromMap(_userPCStatusPermsMap.get(userID), producerCodeID);
  }

  private void loadStatusAndPermissionMap(Key userID) {
    // This code ensures:
    // 1) The stored map for the given userID is not recalculated if it already exists;
    // 2) In the event of multiple threads attempting to construct the map at the same time, all threads get the same
    // properly constructed map back for the current userID.  When threads load the map concurrently, more than one
    // map can be constructed, but only the first one is stored and returned to all threads.
    if(!_userPCStatusPermsMap.containsKey(userID)) {
      // The map is built before putIfAbsent, so a thread whose map is then discarded has still run
      // the full database query.
      Map<Key, Pair<ProducerStatus, Set<SystemPermissionType>>> pcStatusPermsMap = constructStatusAndPermissionMap(_entitySource.loadBean(userID));
      _userPCStatusPermsMap.putIfAbsent(userID, pcStatusPermsMap);
    }
  }

  /**
   * Keeps a code when its status is among producerStatuses (for an external user, the
   * organization's status must be too) and its permissions share at least one entry with perms.
   * Only matching codes are loaded as beans. Example: statuses {Active} and perms {A}: code X,
   * Active with {A,B}, is kept, and code Y, Active with {B}, is dropped. A null map or an empty
   * perms gives an empty set.
   */
  private Set<ProducerCode> getProducerCodesFromMap(Map<Key, Pair<ProducerStatus, Set<SystemPermissionType>>> pcStatusPermsMap, User user,
      Collection<ProducerStatus> producerStatuses, Collection<SystemPermissionType> perms) {
    Set<ProducerCode> producerCodes = new HashSet<ProducerCode>();
    if(null != pcStatusPermsMap) {
      Set<Key> pcs = pcStatusPermsMap.keySet();
      for(Key pcID: pcs) {
        Pair<ProducerStatus, Set<SystemPermissionType>> pair = pcStatusPermsMap.get(pcID);
        if(containsProducerAndOrgProducerStatus(producerStatuses, pair.getFirst(), user) &&
            containsAnyPermission(pair.getSecond(), perms)) {
          ProducerCode pc = _entitySource.loadBean(pcID);
          producerCodes.add(pc);
        }
      }
    }
    return producerCodes;
  }

  /**
   * Returns the stored permission set for the code, or an empty set when there is no entry for the
   * user or for the code.
   */
  private Set<SystemPermissionType> getPermissionsFromMap(Map<Key, Pair<ProducerStatus, Set<SystemPermissionType>>> pcStatusPermsMap, Key producerCodeID) {
    Set<SystemPermissionType> userProducerCodePermissions = null;
    if(pcStatusPermsMap != null) {
      Pair<ProducerStatus, Set<SystemPermissionType>> statusPermsPair = pcStatusPermsMap.get(producerCodeID);
      if(statusPermsPair != null) {
        userProducerCodePermissions = statusPermsPair.getSecond();
      }
    }
    return userProducerCodePermissions != null ? userProducerCodePermissions : Collections.<SystemPermissionType>emptySet();
  }

  /**
   * For internal users only the code's own status is tested. External users also need their
   * organization's producer status in the allowed set. Example: allowed {Active}, code Active,
   * external user whose organization has another status gives false.
   */
  boolean containsProducerAndOrgProducerStatus(Collection<ProducerStatus> allowedProducerStatuses, ProducerStatus producerCodeStatus, User user) {
    Organization org = user.getOrganization();
    boolean containsProducerCodeStatus = allowedProducerStatuses.contains(producerCodeStatus);
    return containsProducerCodeStatus && (!user.isExternalUser() || allowedProducerStatuses.contains(org.getProducerStatus()));
  }

  /**
   * Returns true at the first target permission found in source. An empty target always gives
   * false.
   */
  private boolean containsAnyPermission(Set<SystemPermissionType> source, Collection<SystemPermissionType> target) {
    for(SystemPermissionType perm: target) {
      if(source.contains(perm)) {
        return true;
      }
    }
    return false;
  }

  public void setEnabled(boolean enabled) {
    _enabled.set(enabled);
  }

  /**
   * Removing the entry makes the next lookup for this user rebuild it from the database.
   */
  public void flushCacheForUser(Key userID) {
    _userPCStatusPermsMap.remove(userID);
  }

  public void flushAllCaches() {
    clearCache();
  }

  /**
   * User updates and removals flush only that user's entry. Any RolePrivilege, ProducerCode or
   * UserProducerCode change clears every entry, since one role or code can affect many users.
   */
  public void cacheChanged(CacheChangeBatch batch) {
    if(batch.containsChangesFor(User.TYPE.get())) {
      flushCacheForUserChanges(batch.getUpdatedOfBeanClass(User.TYPE.get()));
      flushCacheForUserChanges(batch.getRemovedOfBeanClass(User.TYPE.get()));
    }
    flushCacheForEntityChange(batch, RolePrivilege.TYPE.get());
    flushCacheForEntityChange(batch, ProducerCode.TYPE.get());
    flushCacheForEntityChange(batch, UserProducerCode.TYPE.get());
  }

  /**
   * Each changed user's id, taken from its version key, is the map key that gets evicted.
   */
  private void flushCacheForUserChanges(CacheChange[] changes) {
    for(CacheChange change : changes) {
      flushCacheForUser(change.getVersionKey().getId());
    }
  }

  /**
   * A change of the given type empties the whole map, whichever row changed.
   */
  private void flushCacheForEntityChange(CacheChangeBatch batch, IEntityType entityType) {
    if(batch.containsChangesFor(entityType)) {
      clearCache();
    }
  }

  private void clearCache() {
    _userPCStatusPermsMap.clear();
  }

  /**
   * Non-caching path: builds a map for this one user, filters it the same way as the cached path,
   * then drops it.
   */
  Set<ProducerCode> constructProducerCodeSet(User user, Set<ProducerStatus> producerStatuses, Set<SystemPermissionType> perms) {
    Map<Key,Pair<ProducerStatus,Set<SystemPermissionType>>> map = constructStatusAndPermissionMap(user);
    return getProducerCodesFromMap(map, user, producerStatuses, perms);
  }

  /**
   * Re-keys the per-ProducerCode result by ID and attaches each code's current producer status.
   * Because the status is captured here, a later status change shows up only after a ProducerCode
   * change flushes the cache.
   */
  Map<Key,Pair<ProducerStatus,Set<SystemPermissionType>>> constructStatusAndPermissionMap(User user) {
    Map<ProducerCode, Set<SystemPermissionType>> userProducerCodePermissions = computeAllUserProducerCodePermissions(user);
    Map<Key, Pair<ProducerStatus, Set<SystemPermissionType>>> pcStatusPerms = new HashMap<Key, Pair<ProducerStatus, Set<SystemPermissionType>>>();
    for(ProducerCode pc: userProducerCodePermissions.keySet()) {
      pcStatusPerms.put(pc.getID(), new Pair(pc.getProducerStatus(), userProducerCodePermissions.get(pc)));
    }
    return pcStatusPerms;
  }

  /**
   * Runs in two phases. One query collects, for each producer code key, the set of role keys the
   * user holds on it, and the set absorbs duplicate rows. Then codes and roles are bulk-loaded,
   * and each code's permissions become the union of getAllPermissions over its roles. Example:
   * rows (P1,R1), (P1,R2), (P2,R1) give P1→{R1,R2} and P2→{R1}.
   */
  private Map<ProducerCode, Set<SystemPermissionType>> computeAllUserProducerCodePermissions(User user) {
    Query<UserProducerCode> upcQuery = Queries.createQuery(UserProducerCode.TYPE.get());
    upcQuery.compare(UserProducerCode.USER_PROP.get(), Relop.Equals, user.getID());
    Map<Key,Set<Key>> pcRoles = new HashMap<Key,Set<Key>>();
    for(QueryRow row: upcQuery.select(new IQuerySelectColumn[]{QuerySelectColumns.path(UserProducerCode.PRODUCERCODE_PROP.get()),QuerySelectColumns.
        path(UserProducerCode.ROLE_PROP.get())})) {
      Key pcId = row.getColumn(0);
      Key roleId = row.getColumn(1);
      Set<Key> roleSet = pcRoles.get(pcId);
      if(roleSet == null) {
        roleSet = new HashSet<Key>();
        pcRoles.put(pcId,roleSet);
      }
      roleSet.add(roleId);
    }
    Map<ProducerCode, Set<SystemPermissionType>> pcPermissions = new HashMap<ProducerCode,Set<SystemPermissionType>>();
    // One call loads every code through the shared read-only bundle, instead of one load per row.
    List<ProducerCode> producerCodes = ReadOnlyBundle.getSharedInstance().loadBeans(pcRoles.keySet());
    for(ProducerCode producerCode: producerCodes) {
      Set<SystemPermissionType> perms = new HashSet<SystemPermissionType>();
      List<Role> roles = ReadOnlyBundle.getSharedInstance().loadBeans(pcRoles.get(producerCode.getID()));
      for(Role role: roles) {
        perms.addAll(InternalMethods.asRoleInternal(role).getAllPermissions());
      }
      pcPermissions.put(producerCode, perms);
    }
    return pcPermissions;
  }

  /**
   * Single-code form of computeAllUserProducerCodePermissions, used when caching is disabled. It
   * filters on both user and producer code and returns the union of the matching roles'
   * permissions, or an empty set when no rows match.
   */
  Set<SystemPermissionType> computeUserProducerCodePermissions(Key userID, Key producerCodeID) {
    Query<UserProducerCode> upcQuery = Queries.createQuery(UserProducerCode.TYPE.get());
    upcQuery.compare(UserProducerCode.USER_PROP.get(), Relop.Equals, userID).compare(UserProducerCode.PRODUCERCODE_PROP.get(), Relop.Equals, producerCodeID);
    Set<Key> roleSet = new HashSet<Key>();
    for(QueryRow row: upcQuery.select(new IQuerySelectColumn[]{QuerySelectColumns.path(UserProducerCode.ROLE_PROP.get())})) {
      Key roleId = row.getColumn(0);
      roleSet.add(roleId);
    }
    Set<SystemPermissionType> perms = new HashSet<SystemPermissionType>();
    List<Role> roles = ReadOnlyBundle.getSharedInstance().loadBeans(roleSet);
    for(Role role: roles) {
      perms.addAll(InternalMethods.asRoleInternal(role).getAllPermissions());
    }
    return perms;
  }
}
