/*
 * Returns existing UserGroupStats rows, creating a new record only when none matches. The first
 * lookup for a group queries every row of that group and caches each under a key of group, user
 * and record type, then marks the group as loaded so later lookups skip the database. Cache values
 * are soft references; if one has been collected, the whole group is queried again. getRecord and
 * loadGroup both synchronize on the adapter, so the two collections are only changed under that
 * lock.
 */
package com.elnovio.pc.system.statistics.storage;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.UserGroupStats;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import typekey.TeamStatsRecordType;

public class ReaderTeamStatsStorageAdapter extends AbstractTeamStatsStorageAdapter {

  /**
   * Soft references let memory pressure drop records; getRecord detects a cleared entry and
   * reloads its group.
   */
  private Map<RecordKey, SoftReference<UserGroupStats>> cache;
  /**
   * Remembers groups already queried, so a key that has no row does not trigger a new query for
   * its group on every call.
   */
  private Set<Key> loadedGroups;

  public ReaderTeamStatsStorageAdapter(Bundle bundle) {
    // Defaults the timestamp to the system clock's current time; it becomes the CalculateDate of
    // any record this adapter creates.
    this(bundle, PLDependencies.getSystemClock().getDateTime());
  }

  public ReaderTeamStatsStorageAdapter(Bundle bundle, Date timestamp) {
    super(bundle, timestamp);

    cache = new HashMap<RecordKey, SoftReference<UserGroupStats>>();
    loadedGroups = new HashSet<Key>();
  }

  @Override
  protected synchronized UserGroupStats getRecord(final Key groupId, final Key userId,
      final TeamStatsRecordType type) {

    SoftReference<UserGroupStats> rec;
    RecordKey key = new RecordKey(groupId, userId, type);

    // see if we have it in the cache
    rec = cache.get(key);

    // if we have it, check the soft ref
    if (rec != null) {
      // Null here means the garbage collector has cleared the record.
      UserGroupStats stats = rec.get();
      // if the sr is still good, return the record
      if (stats != null) {
        return stats;
      }
      // otherwise, remove it and drop down to the next step
      cache.remove(key);
      // and reload the group, since we lost another record
      loadGroup(groupId);
    } else if (!groupLoaded(groupId)) {
      // not loaded before, so need to load it now
      loadGroup(groupId);
    }

    // now check the cache again
    rec = cache.get(key);
    // if there's still no record
    if (rec == null) {
      // create a new one
      rec = new SoftReference<UserGroupStats>(createRecord(groupId, userId, type));
      // Caching the new record makes later calls on this adapter return the same object for the
      // key instead of creating duplicates.
      cache.put(key, rec);
    }

    return rec.get();
  }

  private synchronized void loadGroup(Key groupId) {
    final Query<UserGroupStats> query = Queries.createQuery(UserGroupStats.TYPE.get());
    query.compare(UserGroupStats.GROUP_PROP.get(), Relop.Equals, groupId);

    for (UserGroupStats rec : query.select()) {
      // The key is built from the row's own group, user and type, so it matches the keys getRecord
      // builds for lookups.
      RecordKey k = new RecordKey(InternalMethods.asUserGroupStatsInternal(rec).getGroupID(), InternalMethods.asUserGroupStatsInternal(rec).getUserID(), rec.getRecordType());
      cache.put(k, new SoftReference<UserGroupStats>(rec));
    }

    loadedGroups.add(groupId);
  }

  private boolean groupLoaded(Key groupId) {
    return loadedGroups.contains(groupId);
  }

  /**
   * Cache key whose equality depends on record type: groupId and type must be non-null, and userId
   * only counts for TC_USER records.
   */
  private class RecordKey {
    protected Key groupId;
    protected Key userId;
    protected TeamStatsRecordType type;

    private RecordKey(Key group, Key user, TeamStatsRecordType type) {
      groupId = group;
      userId = user;
      this.type = type;
    }

    @Override
    public boolean equals(Object obj) {

      if (!(obj instanceof RecordKey)) {
        return false;
      }

      RecordKey other = (RecordKey) obj;
      if (this == other) {
        return true;
      }

      if (!groupId.equals(other.groupId)) {
        return false;
      }

      if (!type.equals(other.type)) {
        return false;
      }

      // For group, misassigned and in-queue records the user is ignored, so a null userId is fine
      // there; for example (G1, null, TC_GROUP) equals (G1, U5, TC_GROUP).
      if (type.equals(TeamStatsRecordType.TC_USER) && !userId.equals(other.userId)) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Mirrors equals by leaving userId out unless the type is TC_USER, so keys that are equal
      // always hash equally and a null userId is never dereferenced.
      if (!type.equals(TeamStatsRecordType.TC_USER)) {
        return groupId.hashCode() ^ type.hashCode();
      } else {
        return groupId.hashCode() ^ userId.hashCode() ^ type.hashCode();
      }
    }
  }

}
