/*
 * Lazily loads and caches the statistics records of one group, namely its per-user, misassigned
 * and in-queue records, through a storage adapter, and aggregates them into the group total.
 * Callers fetch records with the getters, which read each record from storage once and reuse it
 * afterwards; aggregateStats then rolls up whatever was loaded plus each child node's total,
 * recursing down the group hierarchy.
 */
package com.elnovio.pc.system.statistics;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.statistics.storage.TeamStatsStorageAdapter;

import entity.UserGroupStats;

import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Key;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This represents recalculation path in hierarchy of groups.
 * <p>Besides having specific information for a group it caches statistics for a group.
 * To prevent repeated db accesses we cache statistics on first access.
 *
 */
public class TeamStatsGroupNode
{
  private Key groupId;
  private TeamStatsGroupNodeInfo nodeInfo;
  private TeamStatsStorageAdapter storageAdapter;

  /**
   * Holds only the user records fetched through getUserStats, and only those are merged by
   * aggregateStats.
   */
  private final Map<Key, UserGroupStats> userStats;
  private UserGroupStats nodeStats;
  private UserGroupStats misassignedStats;
  private UserGroupStats inQueueStats;
  /**
   * Set once the misassigned record's counts have been copied into its misassigned counters, so
   * repeated aggregation copies them only once.
   */
  private boolean misassignedCountsCopied;

  private Set<Key> users;

  public TeamStatsGroupNode(Key groupId, TeamStatsGroupNodeInfo nodeInfo, TeamStatsStorageAdapter storageAdapter)
  {
    this.groupId = groupId;
    this.nodeInfo = nodeInfo;
    this.storageAdapter = storageAdapter;

    this.nodeStats = null;
    this.userStats = new HashMap<Key, UserGroupStats>();
    this.misassignedStats = null;
    this.inQueueStats = null;

    this.users = null;
  }

  public UserGroupStats getUserStats(Key userId)
  {
    if(userId == null)
    {
      throw new IllegalArgumentException("Cannot register user stats for null user");
    }

    // A user outside this group's user set is charged to the group's misassigned record instead of
    // a per-user one.
    if(!getUsers().contains(userId))
    {
      return getMisassignedStats();
    }

    UserGroupStats stats = userStats.get(userId);

    if(stats == null)
    {
      stats = storageAdapter.getUserRecord(groupId, userId);
      userStats.put(userId, stats);
    }

    return stats;
  }

  public UserGroupStats getInQueueStats()
  {
    if(inQueueStats == null)
    {
      inQueueStats = storageAdapter.getInQueueRecord(groupId);
    }

    return inQueueStats;
  }

  public UserGroupStats getMisassignedStats()
  {
    if(misassignedStats == null)
    {
      misassignedStats = storageAdapter.getMisassignedRecord(groupId);
    }

    return misassignedStats;
  }

  public UserGroupStats getNodeStats()
  {
    if(nodeStats == null)
    {
      nodeStats = retrieveGroupStats();
    }

    return nodeStats;
  }
  
  private Set<Key> getUsers()
  {
    if(users == null)
    {
      users = nodeInfo.getUsers();
    }
    
    return users;
  }

  public void aggregateStats(Set<TeamStatsGroupNode> trace)
  {
    if(trace.contains(this))
    {
      // A node already on the current path means a cycle; it is logged and the method returns
      // without re-aggregating this node.
      PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Circular path through the group hierarchy detected: %s visited twice", this));
      return;
    }

    trace.add(this);

    // A total that was already loaded is reset first, so re-aggregation does not add onto the
    // previous sums.
    if(nodeStats == null)
    {
      nodeStats = retrieveGroupStats();
    }
    else
    {
      InternalMethods.asUserGroupStatsInternal(nodeStats).reset();
    }
    for(UserGroupStats stats : userStats.values())
    {
      InternalMethods.asUserGroupStatsInternal(nodeStats).mergeIn(stats);
    }
    // Misassigned and in-queue records are merged only if some caller loaded them.
    if(misassignedStats != null){
      if(!misassignedCountsCopied)
      {
        // Copies the record's activity and job counts into the matching misassigned counters
        // before it is merged.
        aggregateMissassignedJobsAndActivities();
        misassignedCountsCopied = true;
      }
      InternalMethods.asUserGroupStatsInternal(nodeStats).mergeIn(misassignedStats);
    }
    if(inQueueStats != null)
    {
      InternalMethods.asUserGroupStatsInternal(nodeStats).mergeIn(inQueueStats);
    }

    for(TeamStatsGroupNode node : nodeInfo.getChildrenNodes())
    {
      // Each child gets a copy of the path, so only ancestors count as a cycle: if A has children
      // B and C that both list D, D is aggregated under each without an error.
      node.aggregateStats(new HashSet<TeamStatsGroupNode>(trace));
      InternalMethods.asUserGroupStatsInternal(nodeStats).mergeIn(node.getNodeStats());
    }
  }

  private void aggregateMissassignedJobsAndActivities() {
    InternalMethods.asUserGroupStatsInternal(misassignedStats).incMisassignedActivities(InternalMethods.asUserGroupStatsInternal(misassignedStats).getNumberOfActivities());
    InternalMethods.asUserGroupStatsInternal(misassignedStats).incMisassignedJobsByActivity(InternalMethods.asUserGroupStatsInternal(misassignedStats).getNumberOfJobsByActivity());
    InternalMethods.asUserGroupStatsInternal(misassignedStats).incMisassignedJobsByRole(InternalMethods.asUserGroupStatsInternal(misassignedStats).getNumberOfJobsByRole());
  }

  private UserGroupStats retrieveGroupStats()
  {
    return storageAdapter.getGroupRecord(groupId);
  }
  
  @Override
  public String toString()
  {
    return nodeInfo.getName();
  }
}
