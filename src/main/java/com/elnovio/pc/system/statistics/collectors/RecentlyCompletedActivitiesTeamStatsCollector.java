/*
 * Totals recently completed activities for each team member. One activity query returns rows that
 * hold an assigned group and user with a count. Each count is added to the shared stats map and to
 * the run counters. There is no queue column, so a row without a user goes to the group's
 * misassigned stats.
 */
package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.commons.system.database.CountSQLFunction;
import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.statistics.TeamStatsMap;
import com.elnovio.pl.system.database.impl.QueryProcessorImpl;

import entity.Activity;
import entity.KeyableBean;

import gw.api.database.IQueryResult;
import gw.api.database.QueryRow;
import gw.api.system.PCLoggerCategory;
import gw.pl.persistence.core.Key;

import java.util.Date;

public class RecentlyCompletedActivitiesTeamStatsCollector extends AbstractTeamStatsCollector {

  /**
   * Date passed to the finder to select completed activities; the factory passes its activity date
   * here.
   */
  private final Date cutoffDate;

  protected RecentlyCompletedActivitiesTeamStatsCollector(final Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  public void collect(final TeamStatsMap statsMap, final TeamStatsCollectorCounts counts) {
    final QueryProcessorImpl<KeyableBean> query = (QueryProcessorImpl<KeyableBean>) PCDependencies.getActivityFinder().findRecentlyCompletedActivitiesByDate(cutoffDate);
    query.setChunkingProcessor(CHUNKING_PROCESSOR);
    // Column order sets the indexes read below: 0 is the group, 1 the user and 2 the count.
    final IQueryResult<KeyableBean, QueryRow> queryResult =
        query.select(
            new QueryColumnBeanPath(Activity.ASSIGNEDGROUP_PROP.get()),
            new QueryColumnBeanPath(Activity.ASSIGNEDUSER_PROP.get()),
            new QueryColumnBeanPath(new CountSQLFunction(Activity.ID_PROP.get()), "total")
        );
    for(QueryRow row : queryResult) {
      final Key groupId = (Key) row.getColumn(0);
      final Key userId = (Key) row.getColumn(1);
      final int total = (Integer) row.getColumn(2);
      // Counters grow before the group check, so a row of 3 with no group adds 3 each to
      // operations, assignments and failures.
      counts.incOperations(total);
      counts.incAssignments(total);
      if(null == groupId) {
        PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Found: %d completed activities with no groupId.", total));
        counts.incFailures(total);
        continue;
      }
      // A queued activity with no user has no separate branch here and is counted as misassigned.
      if(null != userId) {
        InternalMethods.asUserGroupStatsInternal(
            statsMap.getUserStats(groupId, userId)).incCompletedActivities(total);
      }
      else {
        InternalMethods.asUserGroupStatsInternal(
            statsMap.getMisassignedStats(groupId)).incCompletedActivities(total);
      }
    }
  }
}
