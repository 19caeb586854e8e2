package com.elnovio.pc.system.statistics.storage;

import entity.UserGroupStats;

import gw.pl.persistence.core.Key;

/**
 * Access to per-group statistics records by record type. Whether an existing record is returned or
 * a new one is always created depends on the implementation.
 */
public interface TeamStatsStorageAdapter {

  /**
   * @return the statistics record for the specified group and user. If one does not exist, then creates a new record
   *         and returns that
   */
  UserGroupStats getUserRecord(Key groupId, Key userId);

  /**
   * @return the statistics record for the specified group. If one does not exist, then creates a new
   *         record and returns that
   */
  UserGroupStats getGroupRecord(Key groupId);

  /**
   * @return the statistics record for the misassigned items for the specified group. If one does not exist, then
   *         creates a new record and returns that
   */
  UserGroupStats getMisassignedRecord(Key groupId);

  /**
   * Returns the in-queue record for the group. Like the others, implementations create one when
   * none is found.
   */
  UserGroupStats getInQueueRecord(Key groupId);

}
