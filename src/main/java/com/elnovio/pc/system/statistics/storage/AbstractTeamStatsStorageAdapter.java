package com.elnovio.pc.system.statistics.storage;

import com.elnovio.pl.system.internal.InternalMethods;

import entity.UserGroupStats;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.Date;

import typekey.TeamStatsRecordType;

/**
 * Subclasses decide whether getRecord looks up existing records or always creates new ones. New
 * records go into the given bundle and carry the given timestamp as calculate date.
 */
abstract class AbstractTeamStatsStorageAdapter implements TeamStatsStorageAdapter {

  private Bundle bundle;
  private Date timestamp;

  public AbstractTeamStatsStorageAdapter(Bundle bundle, Date timestamp) {
    this.bundle = bundle;
    this.timestamp = timestamp;
  }

  /**
   * @return the statistics record for the specified group and user. If one does not exist, then creates a new record
   * and returns that
   */
  @Override
  public UserGroupStats getUserRecord(final Key groupId, final Key userId) {
    return getRecord(groupId, userId, TeamStatsRecordType.TC_USER);
  }

  /**
   * @return the statistics record for the specified group. If one does not exist, then creates a new
   * record and returns that
   */
  @Override
  public UserGroupStats getGroupRecord(final Key groupId) {
    return getRecord(groupId, null, TeamStatsRecordType.TC_GROUP);
  }

  /**
   * @return the statistics record for the misassigned items for the specified group. If one does not exist, then
   * creates a new record and returns that
   */
  @Override
  public UserGroupStats getMisassignedRecord(final Key groupId) {
    return getRecord(groupId, null, TeamStatsRecordType.TC_MISASSIGNED);
  }

  @Override
  public UserGroupStats getInQueueRecord(Key groupId) {
    return getRecord(groupId, null, TeamStatsRecordType.TC_INQUEUE);
  }

  /**
   * Creates a new and empty UserGroupStats for the given group and user.
   */
  protected UserGroupStats createRecord(Key groupId, Key userId, TeamStatsRecordType recordType) {
    // The new record belongs to the adapter's bundle, not to one chosen by the caller.
    UserGroupStats stats = new UserGroupStats(bundle);
    InternalMethods.asUserGroupStatsInternal(stats).setGroupID(groupId);
    // userId is null for group, misassigned and in-queue records, since those calls pass null.
    InternalMethods.asUserGroupStatsInternal(stats).setUserID(userId);
    stats.setRecordType(recordType);
    stats.setCalculateDate(timestamp);

    return stats;
  }

  protected abstract UserGroupStats getRecord(final Key groupId, final Key userId, final TeamStatsRecordType type);

}
