package com.elnovio.pc.system.statistics;

import com.elnovio.pl.system.dependency.Startable;

import entity.Group;
import entity.GroupUser;
import entity.UserGroupStats;

import java.util.Date;

/**
 * Allows for fast retrieval of statistics information.
 */
public interface StatsCache extends Startable
{
  /**
   * Returns the stats for <code>group</code> or null if no such data exists.
   * @param group the group whose stats are requested.
   */
  public UserGroupStats getGroupStats(Group group);

  /**
   * Returns the stats for misassigned activities for <code>group</code> or null if no such data exists.
   * @param group the group whose stats are requested.
   */
  public UserGroupStats getGroupMisassignedStats(Group group);

  /**
   * Returns the stats about jobs for <code>group</code> that do not have any activities or are assigned
   * to nobody or are assigned to an inactive user -- for any reason, these jobs are unavailable in workspace
   */
  public UserGroupStats getGroupQueueStats(Group group);
  
  /**
   * Returns the stats for <code>groupUser</code> or null if no such data exists.
   * @param groupUser the group user whose stats are requested.
   */
  public UserGroupStats getGroupUserStats(GroupUser groupUser);

  /**
   * Marks cache as out of date. Next time refresh is called we will recalculate state of cache.
   */
  public void invalidateCache();

  /**
   * Clears the current values held in the cache.
   */
  public void clear();

  /**
   * Returns date and time when the statistics snapshot was last calculated.
   */
  public Date getLastCalculatedDate();
}
