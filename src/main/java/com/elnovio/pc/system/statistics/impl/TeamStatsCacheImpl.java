/*
 * Serves group, group-user, misassigned and in-queue statistics from a TeamStatsMap that is built
 * from the database on the first lookup and then reused. init creates the single instance once,
 * clears it and registers it with PCDependencies. clear drops the map and the cached calculation
 * date so that the next read rebuilds them. invalidateCache clears locally and also sends a clear
 * message through the cluster transport. start creates that transport only when clustering is
 * enabled, and the transport calls clear back when another node's message arrives; stop closes it.
 */
package com.elnovio.pc.system.statistics.impl;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.statistics.StatsCache;
import com.elnovio.pc.system.statistics.TeamStatsMap;
import com.elnovio.pl.system.dependency.ImInUrData;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Group;
import entity.GroupUser;
import entity.UserGroupStats;

import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.system.PCLoggerCategory;
import gw.api.system.PLConfigParameters;

import java.util.Date;

public class TeamStatsCacheImpl implements StatsCache, ImInUrData {

  /**
   * Built on demand by getStatsMap; null means the next read rebuilds it from the database.
   */
  private TeamStatsMap _statsMap;
  /**
   * Null when clustering is off, before start or after stop; in those states invalidation stays
   * local to this node.
   */
  private TeamStatsCacheTransport _transport;
  /**
   * Cached CalculateDate of a stats row; null until first read and again after clear.
   */
  private Date _lastCalculated;

  private static TeamStatsCacheImpl _instance;

  /**
   * The message carries no data, so one shared instance is sent on every invalidation.
   */
  private static final TeamStatsCacheClearMessage CLEAR_MESSAGE = new TeamStatsCacheClearMessage();

  /* *********************************************************************************************
   * Construction
   **********************************************************************************************/

  TeamStatsCacheImpl() {
    clear();
  }

  public static void init() {
    // A repeated init keeps the existing instance instead of replacing it, so a transport already
    // created by start stays attached.
    if (_instance == null) {
      _instance = new TeamStatsCacheImpl();
    }
    _instance.clear();
    PCDependencies.setStatisticsCache(_instance);
  }

  @Override
  public UserGroupStats getGroupStats(Group group) {
    return getStatsMap().getGroupStats(group.getID());
  }

  @Override
  public UserGroupStats getGroupUserStats(GroupUser groupUser) {
    // The group and user keys come from the internal view of the GroupUser, since they are read
    // through InternalMethods rather than the entity itself.
    return getStatsMap().getUserStats(InternalMethods.asGroupUserInternal(groupUser).getGroupID(), InternalMethods.asGroupUserInternal(groupUser).getUserID());
  }

  @Override
  public UserGroupStats getGroupMisassignedStats(Group group) {
    return getStatsMap().getMisassignedStats(group.getID());
  }

  @Override
  public UserGroupStats getGroupQueueStats(Group group) {
    return getStatsMap().getInQueueStats(group.getID());
  }

  /* *********************************************************************************************
   * Clearing and Invalidating
   **********************************************************************************************/

  @Override
  protected void finalize() throws Throwable {
    super.finalize();
    // Releases the channel listener if the object is collected without stop having been called.
    if (_transport != null) {
      _transport.close();
    }
  }

  @Override
  public void invalidateCache() {
    // The local cache is cleared first, then peers are told to do the same.
    clear();

    // sends a message across the cluster so the other nodes clear their cache as well
    if (_transport != null) {
      _transport.send(CLEAR_MESSAGE);
    }
  }

  @Override
  public void clear() {
    // not synchronized; after an invalidation the next access simply builds a new map
    _statsMap = null;
    _lastCalculated = null;
  }

  /* *********************************************************************************************
   * Utility Methods
   **********************************************************************************************/

  private TeamStatsMap getStatsMap() {
    // Reading the field once into a local means a concurrent clear between the null check and the
    // return cannot make this method return null.
    TeamStatsMap statsMap = _statsMap;
    if (statsMap == null) {
      statsMap = TeamStatsMap.newTeamStatsMapToReadFromDB();
      _statsMap = statsMap;
    }

    return statsMap;
  }

  @Override
  public Date getLastCalculatedDate() {
    // Takes the date from whichever row the query returns first; if the table has no rows the
    // field stays null and every call queries again.
    if (_lastCalculated == null) {
      final Query<UserGroupStats> query = Queries.createQuery(UserGroupStats.TYPE.get());
      UserGroupStats stats = query.select().getFirstResult();
      if (stats != null) {
        _lastCalculated = stats.getCalculateDate();
      }
    }
    return _lastCalculated;
  }

  /* *********************************************************************************************
   * ImInUrData
   **********************************************************************************************/

  @Override
  public void start() throws Exception {
    if (_transport != null) {
      // A second start keeps the existing transport and only logs a warning.
      PCLoggerCategory.STATISTICS_BATCH_PROCESS.warn("StatsCache transport has already been initialized");
    } else if (((Boolean) PLConfigParameters.ClusteringEnabled.getValue()).booleanValue()) {
      // The transport registers itself for clear messages on the cluster channel as it is
      // constructed.
      _transport = new TeamStatsCacheTransport(ServerDependencies.getClusterChannel(), this);
    } else {
      _transport = null;
    }
  }

  @Override
  public void stop() throws Exception {
    if (_transport != null) {
      _transport.close();
      // Nulling the field lets a later start create a fresh transport instead of hitting the
      // warning branch.
      _transport = null;
    }
  }
}
