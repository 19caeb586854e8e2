/*
 * Totals overdue activities for each team member. One activity query returns rows that hold an
 * assigned group, user and queue with a count. Each count is added to the shared stats map and to
 * the run counters. A row with a user goes to that user's stats, a row with only a queue goes to
 * the group's in-queue stats, and any other row goes to the group's misassigned stats.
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

public class OverdueActivitiesTeamStatsCollector extends AbstractTeamStatsCollector {

  /**
   * Date passed to the activity finder to select overdue activities; the factory supplies its
   * deadline date here.
   */
  private final Date cutoffDate;

  protected OverdueActivitiesTeamStatsCollector(final Date cutoffDate) {
    this.cutoffDate = cutoffDate;
  }

  @Override
  public void collect(TeamStatsMap statsMap, TeamStatsCollectorCounts counts) {
    final QueryProcessorImpl<KeyableBean> query = (QueryProcessorImpl<KeyableBean>) PCDependencies.getActivityFinder().findOverdueActivitiesByDate(cutoffDate);
    // The chunking processor from the base class is attached before select builds the result.
    query.setChunkingProcessor(CHUNKING_PROCESSOR);
    // Column order here fixes the indexes read below: 0 is the group, 1 the user, 2 the queue and
    // 3 the count under the alias total.
    final IQueryResult<KeyableBean, QueryRow> queryResult =
        query.select(
            new QueryColumnBeanPath(Activity.ASSIGNEDGROUP_PROP.get()),
            new QueryColumnBeanPath(Activity.ASSIGNEDUSER_PROP.get()),
            new QueryColumnBeanPath(Activity.ASSIGNEDQUEUE_PROP.get()),
            new QueryColumnBeanPath(new CountSQLFunction(Activity.ID_PROP.get()), "total")
        );
    for(QueryRow row : queryResult) {
      final Key groupId = (Key) row.getColumn(0);
      final Key userId = (Key) row.getColumn(1);
      final Key queue = (Key) row.getColumn(2);
      final int total = (Integer) row.getColumn(3);
      // Operations and assignments grow by the full row count before the group check, so a row
      // without a group is still counted. For example, a row of 5 with no group adds 5 to
      // operations, assignments and failures, and then it is skipped.
      counts.incOperations(total);
      counts.incAssignments(total);

      if(null == groupId) {
        PCLoggerCategory.STATISTICS_BATCH_PROCESS.error(String.format("Found: %d overdue activities with no groupId.", total));
        counts.incFailures(total);
        continue;
      }

      // A user takes precedence over a queue, so a row with both counts once, against the user.
      if (null != userId) {
        InternalMethods.asUserGroupStatsInternal(
            statsMap.getUserStats(groupId, userId)).incOverdueActivities(total);
      }
      else if (null != queue) {
        InternalMethods.asUserGroupStatsInternal(
            statsMap.getInQueueStats(groupId)).incOverdueActivities(total);
      }
      else {
        InternalMethods.asUserGroupStatsInternal(
            statsMap.getMisassignedStats(groupId)).incOverdueActivities(total);
      }
    }
  }
}
